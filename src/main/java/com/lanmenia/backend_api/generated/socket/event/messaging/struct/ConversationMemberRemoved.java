/*
 * Reads a conversation-member-removed event. The shared conversation fields come from the
 * messaging Base with checking off, then code 1355 is set and populate checks "_t" and reads
 * memberId.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import org.json.JSONObject;

public class ConversationMemberRemoved extends Base {
    public Integer	memberId;
    public boolean noCheck = false;

    public ConversationMemberRemoved(JSONObject jsonData){
        super.noCheck = true;
        super.populate(jsonData);
        super._T= 1355;
        super._CL= "Socket\\Event\\Messaging__ConversationMemberRemoved";

        populate(jsonData);
    }

    @Override
        public void populate(JSONObject jsonData) {
            if (jsonData == null) return;

            // For a payload with "_t" 1353, for instance, the comparison with 1355 fails and the
            // constructor throws before memberId is read.
            if (!noCheck && jsonData.has("_t") && jsonData.optInt("_t") != _T) {
                throw sneakyThrow(new Exception("Undefined type " + _T + "; Check your API SDK version!!!"));
                 
        } 
        memberId = jsonData.optInt("memberId");

    }

    // Throws the given checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
