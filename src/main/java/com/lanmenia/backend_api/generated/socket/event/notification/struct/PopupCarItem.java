/*
 * Reads the nested car object of the pop-up notification, with type id 2243, from JSON into an
 * integer id and two text fields. The parent class reads the object first with its check off; this
 * class's populate then rejects a different "_t".
 */
package com.lanmenia.backend_api.generated.socket.event.notification.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

public class PopupCarItem extends Base {
    public boolean noCheck = false;

    public Integer car_id;

    public String car_number;

    public String url;


    public PopupCarItem(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        this._T = 2243;
        this._CL = "Socket\\Event\\Notification__PopupCarItem";
        populate(json);
    }

    @Override
    public void populate(JSONObject json)
     {
        if (json == null) {
            return;
        }
        
        if (noCheck == false && json.has("_t") 
            && json.optInt("_t", 0) != this._T) {
            try {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
    } catch (Exception ex) {
                throw sneakyThrow(ex);
            }
        }    
        // car_id falls back to 0 when missing, null or non-numeric, while car_number and url stay
        // null in those cases. A numeric car_number such as 12 is stored as "12".
        car_id = json.optInt("car_id", 0);
        if (json.has("car_number") && json.isNull("car_number") == false) {
            car_number = json.optString("car_number", null);
        }
        if (json.has("url") && json.isNull("url") == false) {
            url = json.optString("url", null);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
