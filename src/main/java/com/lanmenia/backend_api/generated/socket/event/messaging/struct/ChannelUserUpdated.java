/*
 * Reads a channel-user-updated event, type code 1362, holding the shared channel fields plus a
 * userId.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import org.json.JSONObject;

public class ChannelUserUpdated extends ChannelBase {
    public Integer	userId;
    public boolean noCheck = false;

    /**
     * Field initializers run after the implicit ChannelBase() call, which stamps 1356, and before
     * this body. So the local noCheck is false here, and the stamped code is replaced below.
     */
    public ChannelUserUpdated(JSONObject jsonData){
        super.noCheck = true;
        super.populate(jsonData);
        super._T= 1362;
        super._CL= "Socket\\Event\\Messaging__ChannelUserUpdated";

        populate(jsonData);
    }

    @Override
        public void populate(JSONObject jsonData) {
            if (jsonData == null) return;

            if (!noCheck && jsonData.has("_t") && jsonData.optInt("_t") != _T) {
                throw sneakyThrow(new Exception("Undefined type " + _T + "; Check your API SDK version!!!"));
                 
        } 
        userId = jsonData.optInt("userId");

    }

    // Throws the given checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
