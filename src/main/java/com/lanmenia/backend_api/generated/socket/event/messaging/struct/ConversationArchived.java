/*
 * Reads a conversation-archived event. The messaging Base parses the shared conversation fields
 * with checking off, code 1351 is set, and populate checks "_t" and reads isArchived as a nullable
 * Boolean.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import org.json.JSONObject;

public class ConversationArchived extends Base {
    public Boolean	isArchived;
    public boolean noCheck = false;

    public ConversationArchived(JSONObject jsonData){
        // Sets the messaging Base's own flag, which makes its populate forward to the top-level
        // base and skip the "_t" test.
        super.noCheck = true;
        super.populate(jsonData);
        super._T= 1351;
        super._CL= "Socket\\Event\\Messaging__ConversationArchived";

        populate(jsonData);
    }

    @Override
        public void populate(JSONObject jsonData) {
            if (jsonData == null) return;

            if (!noCheck && jsonData.has("_t") && jsonData.optInt("_t") != _T) {
                throw sneakyThrow(new Exception("Undefined type " + _T + "; Check your API SDK version!!!"));
                 
        } 
        isArchived = jsonData.isNull("isArchived") ? null : jsonData.optBoolean("isArchived");

    }

    // Throws the given checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
