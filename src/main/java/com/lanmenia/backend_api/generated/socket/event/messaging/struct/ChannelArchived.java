/*
 * Reads a channel-archived event. The constructor has ChannelBase parse the shared channel fields
 * with checking off, then sets code 1361 and its label before its own populate checks "_t" and
 * reads isArchived.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import org.json.JSONObject;

public class ChannelArchived extends ChannelBase {
    public Boolean	isArchived;
    public boolean noCheck = false;

    public ChannelArchived(JSONObject jsonData){
        super.noCheck = true;
        super.populate(jsonData);
        super._T= 1361;
        super._CL= "Socket\\Event\\Messaging__ChannelArchived";

        populate(jsonData);
    }

    @Override
        public void populate(JSONObject jsonData) {
            if (jsonData == null) return;

            if (!noCheck && jsonData.has("_t") && jsonData.optInt("_t") != _T) {
                throw sneakyThrow(new Exception("Undefined type " + _T + "; Check your API SDK version!!!"));
                 
        } 
        // A missing key or a JSON null gives null; a value that optBoolean cannot read as a
        // boolean gives false.
        isArchived = jsonData.isNull("isArchived") ? null : jsonData.optBoolean("isArchived");

    }

    // Throws the given checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
