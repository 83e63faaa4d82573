/*
 * Reads a conversation-muted event. The messaging Base fills the shared conversation fields with
 * checking off, code 1352 is set, and populate checks "_t" and reads isMuted.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import org.json.JSONObject;

public class ConversationMuted extends Base {
    public Boolean	isMuted;
    public boolean noCheck = false;

    public ConversationMuted(JSONObject jsonData){
        super.noCheck = true;
        super.populate(jsonData);
        super._T= 1352;
        super._CL= "Socket\\Event\\Messaging__ConversationMuted";

        populate(jsonData);
    }

    @Override
        public void populate(JSONObject jsonData) {
            if (jsonData == null) return;

            if (!noCheck && jsonData.has("_t") && jsonData.optInt("_t") != _T) {
                throw sneakyThrow(new Exception("Undefined type " + _T + "; Check your API SDK version!!!"));
                 
        } 
        // Null for a missing key or a JSON null, otherwise the boolean that optBoolean reads, and
        // false for a value it cannot read as one.
        isMuted = jsonData.isNull("isMuted") ? null : jsonData.optBoolean("isMuted");

    }

    // Throws the given checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
