/*
 * Builds a conversation-updated event holding only the messaging Base's shared fields, validated
 * against type code 1350 after the parent has parsed them unchecked.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import org.json.JSONObject;

public class ConversationUpdated extends Base {
    public boolean noCheck = false;

    public ConversationUpdated(JSONObject jsonData){
        super.noCheck = true;
        super.populate(jsonData);
        super._T= 1350;
        super._CL= "Socket\\Event\\Messaging__ConversationUpdated";

        // Runs after _T is set, so the check uses 1350. A null jsonData returns early here, as it
        // does in the parent parse, leaving the fields unset.
        populate(jsonData);
    }

    @Override
        public void populate(JSONObject jsonData) {
            if (jsonData == null) return;

            if (!noCheck && jsonData.has("_t") && jsonData.optInt("_t") != _T) {
                throw sneakyThrow(new Exception("Undefined type " + _T + "; Check your API SDK version!!!"));
                 
        } 

    }

    // Throws the given checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
