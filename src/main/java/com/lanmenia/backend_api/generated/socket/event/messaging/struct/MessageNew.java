/*
 * Reads a messaging socket event with type id 1345 from JSON into four integer fields. The parent
 * class reads the same object first with its own check off; this class's populate then rejects a
 * different "_t" and copies the fields.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import org.json.JSONObject;

public class MessageNew extends Base {
    public boolean noCheck = false;

    public Integer carId;

    public Integer messageId;

    public Integer senderId;

    public Integer senderUserId;


    public MessageNew(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        this._T = 1345;
        this._CL = "Socket\\Event\\Messaging__MessageNew";
        populate(json);
    }

    @Override
    public void populate(JSONObject json)
     {
        if (json == null) {
            return;
        }
        
        // A mismatch surfaces as a plain java.lang.Exception through sneakyThrow, even though
        // populate declares none. An object without "_t" passes.
        if (noCheck == false && json.has("_t") 
            && json.optInt("_t", 0) != this._T) {
            try {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
    } catch (Exception ex) {
                throw sneakyThrow(ex);
            }
        }    
        // carId and senderUserId become null when missing or JSON null, while messageId and
        // senderId fall back to 0. For example, {"messageId":null} gives messageId 0.
        carId = json.isNull("carId") ? null : json.optInt("carId", 0);
        messageId = json.optInt("messageId", 0);
        senderId = json.optInt("senderId", 0);
        senderUserId = json.isNull("senderUserId") ? null : json.optInt("senderUserId", 0);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
