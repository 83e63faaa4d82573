/*
 * Holds one Messaging__DriverOverview record parsed from JSON; it has the same fields and rules as
 * the car overview plus a title string, and uses type number 1664 for its tag check. The JSON
 * constructor sets the type data and delegates to fromJson, which validates "_t", then fills plain
 * fields directly and builds OverviewUnreadConversation objects for the two nested unread entries.
 */
package com.lanmenia.backend_api.generated.messaging.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverOverview extends ApiStruct {
    /**
     * Only consulted by fromJson; because the constructors keep it false, a caller wanting to skip
     * the check must set it and reparse on the same instance.
     */
    public boolean noCheck = false;


    public DriverOverview() {
        _T = 1664;
        _CL = "Messaging__DriverOverview";
    }

    public DriverOverview(JSONObject json) throws Exception {
        _T = 1664;
        _CL = "Messaging__DriverOverview";
        fromJson(json);
    }

    public void fromJson(JSONObject json) throws Exception {
        if (json == null) return;
        // Example: a payload carrying "_t": 1665 (the car tag) is rejected here, while one without
        // any "_t" key is accepted unchecked.
        if (!noCheck && json.has("_t") && json.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // The list is appended to, never reset, so a second fromJson call on the same object adds
        // the mediums again.
        if (json.has("availableMediums") && !json.isNull("availableMediums")) {
            JSONArray _a = json.optJSONArray("availableMediums");
            for(int i = 0; i < _a.length(); i++) {
                this.availableMediums.add(_a.optString(i, null));
            }
        }  
        // Missing or null keys map to null here, whereas a present non-boolean value becomes
        // false.
        if (json.isNull("canManage")) this.canManage = null;
        else this.canManage = json.optBoolean("canManage");
        if (json.isNull("hasAccount")) this.hasAccount = null;
        else this.hasAccount = json.optBoolean("hasAccount");
        // Unlike the nullable fields around it, a missing id becomes 0 rather than null.
        this.id = json.optInt("id");
        if (json.isNull("individualConversationId")) this.individualConversationId = null;
        else this.individualConversationId = json.optInt("individualConversationId");
        // Nested objects are only assigned when present and non-null, so an earlier value survives
        // a payload that omits them.
        if (json.has("lastUnreadConversation") && !json.isNull("lastUnreadConversation")) this.lastUnreadConversation = new OverviewUnreadConversation(json.optJSONObject("lastUnreadConversation")); 
                if (json.has("lastUnreadSmsConversation") && !json.isNull("lastUnreadSmsConversation")) this.lastUnreadSmsConversation = new OverviewUnreadConversation(json.optJSONObject("lastUnreadSmsConversation")); 
                if (json.has("phone") && !json.isNull("phone")) this.phone = json.optString("phone", null);
                if (json.isNull("smsConversationId")) this.smsConversationId = null;
        else this.smsConversationId = json.optInt("smsConversationId");
        // title, like phone, keeps its previous value when the key is absent or null.
        if (json.has("title") && !json.isNull("title")) this.title = json.optString("title", null);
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
    public String title;
}
