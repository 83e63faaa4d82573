/*
 * Reads a conversation-member-updated event, type code 1354. The messaging Base parses the shared
 * fields unchecked, then populate verifies "_t" and reads the mebmerId key.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import org.json.JSONObject;

public class ConversationMemberUpdated extends Base {
    public Integer	mebmerId;
    public boolean noCheck = false;

    public ConversationMemberUpdated(JSONObject jsonData){
        super.noCheck = true;
        super.populate(jsonData);
        super._T= 1354;
        super._CL= "Socket\\Event\\Messaging__ConversationMemberUpdated";

        populate(jsonData);
    }

    @Override
        public void populate(JSONObject jsonData) {
            if (jsonData == null) return;

            if (!noCheck && jsonData.has("_t") && jsonData.optInt("_t") != _T) {
                throw sneakyThrow(new Exception("Undefined type " + _T + "; Check your API SDK version!!!"));
                 
        } 
        // The key name matches the field name exactly; when the key is missing or not numeric,
        // optInt stores 0.
        mebmerId = jsonData.optInt("mebmerId");

    }

    // Throws the given checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
