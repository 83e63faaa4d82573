/*
 * Parses the messaging fields shared by conversation and message socket events. When a subclass
 * has set this class's noCheck, populate forwards to the top-level base with checking off and
 * skips the "_t" test, leaving that test to the subclass. When built directly from JSON, it sets
 * code 1346 and checks "_t" against it.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import org.json.JSONObject;

public class Base extends com.lanmenia.backend_api.generated.socket.event.struct.Base {
    public Integer	badgeTotal;
    public String	badgeTotalFormatted;
    public Integer	channelId;
    public Integer	conversationId;
    public String	medium;
    public Boolean	showAlert;
    public boolean noCheck = false;

    /**
     * Reached through the subclasses' implicit super call; each subclass replaces this code and
     * label in its own constructor.
     */
    public Base(){
        super._T= 1346;
        super._CL= "Socket\\Event\\Messaging__Base";
    }

    public Base(JSONObject jsonData){
        super.noCheck = true;
        super.populate(jsonData);
        super._T= 1346;
        super._CL= "Socket\\Event\\Messaging__Base";

        populate(jsonData);
    }

    @Override
        public void populate(JSONObject jsonData) {
            if (jsonData == null) return;
        if (noCheck) {super.noCheck = noCheck; super.populate(jsonData);

    }
        if (!noCheck && jsonData.has("_t") && jsonData.optInt("_t") != _T) {
                throw sneakyThrow(new Exception("Undefined type " + _T + "; Check your API SDK version!!!"));
                 
        } 
        badgeTotal = jsonData.optInt("badgeTotal");
            if (jsonData.has("badgeTotalFormatted") && !jsonData.isNull("badgeTotalFormatted")){
        badgeTotalFormatted =jsonData.optString("badgeTotalFormatted",null);
    }
                // isNull is true for a missing key as well as a JSON null, so channelId and
                // showAlert become null when absent, while badgeTotal and conversationId become 0.
                channelId = jsonData.isNull("channelId") ? null : jsonData.optInt("channelId");
                conversationId = jsonData.optInt("conversationId");
            if (jsonData.has("medium") && !jsonData.isNull("medium")){
        medium =jsonData.optString("medium",null);
    }
                showAlert = jsonData.isNull("showAlert") ? null : jsonData.optBoolean("showAlert");

    }

    // Throws the given checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
