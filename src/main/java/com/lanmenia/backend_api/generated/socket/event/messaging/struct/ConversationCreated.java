/*
 * Builds a conversation-created event that adds no fields to the messaging Base. The JSON
 * constructor parses the shared fields unchecked, sets code 1349 and validates "_t"; the
 * no-argument constructor only sets the code and label.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import org.json.JSONObject;

public class ConversationCreated extends Base {
    public boolean noCheck = false;

    /**
     * A later populate call on an instance built here only checks "_t"; it does not read the
     * shared conversation fields.
     */
    public ConversationCreated(){
        super._T= 1349;
        super._CL= "Socket\\Event\\Messaging__ConversationCreated";
    }

    public ConversationCreated(JSONObject jsonData){
        super.noCheck = true;
        super.populate(jsonData);
        super._T= 1349;
        super._CL= "Socket\\Event\\Messaging__ConversationCreated";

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
