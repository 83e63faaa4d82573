/*
 * Reads a notification socket event with type id 1726 whose only field is an integer id. The
 * parent class reads the JSON first with its check off; this class's populate then rejects a
 * different "_t" before reading the id.
 */
package com.lanmenia.backend_api.generated.socket.event.notification.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

public class New extends Base {
    public boolean noCheck = false;

    public Integer id;


    public New(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        this._T = 1726;
        this._CL = "Socket\\Event\\Notification__New";
        populate(json);
    }

    @Override
    public void populate(JSONObject json)
     {
        if (json == null) {
            return;
        }
        
        // The check is skipped when "_t" is absent, or when a caller has set noCheck to true
        // before calling populate again.
        if (noCheck == false && json.has("_t") 
            && json.optInt("_t", 0) != this._T) {
            try {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
    } catch (Exception ex) {
                throw sneakyThrow(ex);
            }
        }    
        // A missing, null or non-numeric id becomes 0, never null.
        id = json.optInt("id", 0);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
