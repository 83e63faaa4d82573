/*
 * Reads a notification socket event with type id 1742 whose only field is an integer lastId. The
 * parent class reads the JSON first with its check off; this class's populate then rejects a
 * different "_t" before reading the value.
 */
package com.lanmenia.backend_api.generated.socket.event.notification.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

public class Seen extends Base {
    public boolean noCheck = false;

    public Integer lastId;


    public Seen(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        this._T = 1742;
        this._CL = "Socket\\Event\\Notification__Seen";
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
        // A missing, null or non-numeric lastId becomes 0, so 0 cannot be told apart from an
        // absent value.
        lastId = json.optInt("lastId", 0);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
