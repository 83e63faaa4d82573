/*
 * Builds a channel-deleted event that adds nothing to ChannelBase's fields. After the parent parse
 * with checking off, it sets code 1359, and its populate only validates "_t".
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import org.json.JSONObject;

public class ChannelDeleted extends ChannelBase {
    public boolean noCheck = false;

    public ChannelDeleted(JSONObject jsonData){
        super.noCheck = true;
        // This explicit parent call is the only place the shared fields get read, since the
        // populate override below never calls up to ChannelBase.
        super.populate(jsonData);
        super._T= 1359;
        super._CL= "Socket\\Event\\Messaging__ChannelDeleted";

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
