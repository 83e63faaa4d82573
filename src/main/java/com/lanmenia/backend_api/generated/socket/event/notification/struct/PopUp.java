/*
 * Reads a notification socket event with type id 1762 from JSON. After the parent class reads the
 * object with its check off, this class's populate rejects a different "_t". It then reads text
 * fields, an integer id, and a nested car object, which is built by its own class with its own
 * type check.
 */
package com.lanmenia.backend_api.generated.socket.event.notification.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

public class PopUp extends Base {
    public boolean noCheck = false;

    public PopupCarItem carItem;

    public String datetime;

    public Integer id;

    public String message;

    public String sound;

    public String type;


    public PopUp(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        this._T = 1762;
        this._CL = "Socket\\Event\\Notification__PopUp";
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
        // The nested object goes through the PopupCarItem constructor, so a "_t" inside it must be
        // 2243, or the whole construction throws.
        if (json.has("carItem") && json.isNull("carItem") == false) {
            carItem = new PopupCarItem(json.optJSONObject("carItem"));
        }
        if (json.has("datetime") && json.isNull("datetime") == false) {
            datetime = json.optString("datetime", null);
        }
        // id defaults to 0, while the text fields stay null when missing or JSON null.
        id = json.optInt("id", 0);
        if (json.has("message") && json.isNull("message") == false) {
            message = json.optString("message", null);
        }
        if (json.has("sound") && json.isNull("sound") == false) {
            sound = json.optString("sound", null);
        }
        if (json.has("type") && json.isNull("type") == false) {
            type = json.optString("type", null);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
