/*
 * Parses the fields shared by channel socket events and is the parent of the channel event
 * classes. When a subclass has set this class's noCheck, populate hands the top-level base its
 * part with checking off and skips the "_t" test, leaving the code check to the subclass. When
 * constructed directly from JSON, it checks "_t" against 1356.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import org.json.JSONObject;

public class ChannelBase extends com.lanmenia.backend_api.generated.socket.event.struct.Base {
    public Integer	badgeTotal;
    public String	badgeTotalFormatted;
    public Integer	channelId;
    public Boolean	showAlert;
    public boolean noCheck = false;

    public ChannelBase(){
        super._T= 1356;
        super._CL= "Socket\\Event\\Messaging__ChannelBase";
    }

    public ChannelBase(JSONObject jsonData){
        super.noCheck = true;
        super.populate(jsonData);
        super._T= 1356;
        super._CL= "Socket\\Event\\Messaging__ChannelBase";

        populate(jsonData);
    }

    @Override
        public void populate(JSONObject jsonData) {
            if (jsonData == null) return;
        // Subclass constructors set this flag. ChannelBase's own JSON constructor sets the
        // top-level base's flag instead, so this branch is skipped there.
        if (noCheck) {super.noCheck = noCheck; super.populate(jsonData);

    }
        if (!noCheck && jsonData.has("_t") && jsonData.optInt("_t") != _T) {
                throw sneakyThrow(new Exception("Undefined type " + _T + "; Check your API SDK version!!!"));
                 
        } 
        badgeTotal = jsonData.optInt("badgeTotal");
            if (jsonData.has("badgeTotalFormatted") && !jsonData.isNull("badgeTotalFormatted")){
        badgeTotalFormatted =jsonData.optString("badgeTotalFormatted",null);
    }
                // Unlike the messaging Base, channelId here uses optInt, so a missing or null key
                // gives 0, not null.
                channelId = jsonData.optInt("channelId");
                showAlert = jsonData.isNull("showAlert") ? null : jsonData.optBoolean("showAlert");

    }

    // Throws the given checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
