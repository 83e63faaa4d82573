/*
 * Reads a message-deleted event. The messaging Base parses the shared conversation fields with
 * checking off, code 1347 is set, and populate checks "_t" and reads deletedAt and messageId.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import org.json.JSONObject;

public class MessageDeleted extends Base {
    public String	deletedAt;
    public Integer	messageId;
    public boolean noCheck = false;

    public MessageDeleted(JSONObject jsonData){
        super.noCheck = true;
        super.populate(jsonData);
        super._T= 1347;
        super._CL= "Socket\\Event\\Messaging__MessageDeleted";

        populate(jsonData);
    }

    @Override
        public void populate(JSONObject jsonData) {
            if (jsonData == null) return;

            if (!noCheck && jsonData.has("_t") && jsonData.optInt("_t") != _T) {
                throw sneakyThrow(new Exception("Undefined type " + _T + "; Check your API SDK version!!!"));
                 
        } 
            // deletedAt keeps its current value, null on a new object, unless the key holds a
            // non-null value, which is then read with optString.
            if (jsonData.has("deletedAt") && !jsonData.isNull("deletedAt")){
        deletedAt =jsonData.optString("deletedAt",null);
    }
                // A missing or non-numeric messageId becomes 0 rather than null.
                messageId = jsonData.optInt("messageId");

    }

    // Throws the given checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
