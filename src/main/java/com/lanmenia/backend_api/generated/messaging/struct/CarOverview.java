/*
 * Holds one Messaging__CarOverview record decoded from a JSON object: the JSON constructor sets
 * the type number and label and passes the object to fromJson, which checks the optional "_t" tag
 * and copies each known key into the public fields. The two nested unread-conversation values are
 * decoded by building OverviewUnreadConversation objects, which run the same tag check against
 * their own type number.
 */
package com.lanmenia.backend_api.generated.messaging.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarOverview extends ApiStruct {
    /**
     * Read only inside fromJson; both constructors leave it false, so skipping the tag check means
     * setting it to true on an existing instance and then calling fromJson again.
     */
    public boolean noCheck = false;


    public CarOverview() {
        _T = 1665;
        _CL = "Messaging__CarOverview";
    }

    /**
     * Field initializers, including the empty availableMediums list, run before this body, so
     * fromJson always finds the list ready to append to.
     */
    public CarOverview(JSONObject json) throws Exception {
        _T = 1665;
        _CL = "Messaging__CarOverview";
        fromJson(json);
    }

    public void fromJson(JSONObject json) throws Exception {
        if (json == null) return;
        // A missing "_t" passes; a present one must equal 1665, and a non-numeric tag reads as 0
        // through optInt and therefore throws.
        if (!noCheck && json.has("_t") && json.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // Elements are appended rather than replaced, so calling fromJson twice on one instance
        // repeats them; a JSON null element is stored as a Java null.
        if (json.has("availableMediums") && !json.isNull("availableMediums")) {
            JSONArray _a = json.optJSONArray("availableMediums");
            for(int i = 0; i < _a.length(); i++) {
                this.availableMediums.add(_a.optString(i, null));
            }
        }  
        // isNull is also true for a missing key, so an absent canManage becomes null, while a
        // present value that is not a boolean reads as false.
        if (json.isNull("canManage")) this.canManage = null;
        else this.canManage = json.optBoolean("canManage");
        if (json.isNull("hasAccount")) this.hasAccount = null;
        else this.hasAccount = json.optBoolean("hasAccount");
        // optInt yields 0 for a missing or non-numeric id, so id is never null after parsing.
        this.id = json.optInt("id");
        if (json.isNull("individualConversationId")) this.individualConversationId = null;
        else this.individualConversationId = json.optInt("individualConversationId");
        // An absent or null nested object leaves the field as it was instead of clearing it,
        // unlike the Boolean and Integer fields above.
        if (json.has("lastUnreadConversation") && !json.isNull("lastUnreadConversation")) this.lastUnreadConversation = new OverviewUnreadConversation(json.optJSONObject("lastUnreadConversation")); 
                if (json.has("lastUnreadSmsConversation") && !json.isNull("lastUnreadSmsConversation")) this.lastUnreadSmsConversation = new OverviewUnreadConversation(json.optJSONObject("lastUnreadSmsConversation")); 
                if (json.has("phone") && !json.isNull("phone")) this.phone = json.optString("phone", null);
                if (json.isNull("smsConversationId")) this.smsConversationId = null;
        else this.smsConversationId = json.optInt("smsConversationId");
    }



    public java.util.List<String> availableMediums = new java.util.ArrayList<String>();
    public  Boolean canManage;
    public  Boolean hasAccount;
    public  Integer id;
    public  Integer individualConversationId;
    public OverviewUnreadConversation lastUnreadConversation;
    public OverviewUnreadConversation lastUnreadSmsConversation;
    public String phone;
    public Integer smsConversationId;
}
