/*
 * Reads a channel-muted event. The shared channel fields come from ChannelBase's populate with
 * checking off, then code 1366 is set and this class's populate checks "_t" and reads isMuted.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import org.json.JSONObject;

public class ChannelMuted extends ChannelBase {
    public Boolean	isMuted;
    public boolean noCheck = false;

    public ChannelMuted(JSONObject jsonData){
        super.noCheck = true;
        super.populate(jsonData);
        // Set before populate runs: if it were set later, a payload tagged 1366 would be compared
        // with the inherited 1356 and rejected.
        super._T= 1366;
        super._CL= "Socket\\Event\\Messaging__ChannelMuted";

        populate(jsonData);
    }

    @Override
        public void populate(JSONObject jsonData) {
            if (jsonData == null) return;

            if (!noCheck && jsonData.has("_t") && jsonData.optInt("_t") != _T) {
                throw sneakyThrow(new Exception("Undefined type " + _T + "; Check your API SDK version!!!"));
                 
        } 
        isMuted = jsonData.isNull("isMuted") ? null : jsonData.optBoolean("isMuted");

    }

    // Throws the given checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
