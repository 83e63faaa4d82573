/*
 * Decodes one unread-conversation entry used inside the car and driver overviews. The constructor
 * records type number 1663 and runs fromJson, which checks the optional "_t" tag and copies the
 * ids, medium, title and unread counts.
 */
package com.lanmenia.backend_api.generated.messaging.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class OverviewUnreadConversation extends ApiStruct {
    public boolean noCheck = false;


    public OverviewUnreadConversation(JSONObject json) throws Exception {
        _T = 1663;
        _CL = "Messaging__OverviewUnreadConversation";
        fromJson(json);
    }

    public void fromJson(JSONObject json) throws Exception {
        // A null argument, as produced when the nested value is not a JSON object, returns at once
        // and leaves every field null.
        if (json == null) return;
        if (!noCheck && json.has("_t") && json.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // Absent or null channelId becomes null, but a present non-numeric value reads as 0.
        if (json.isNull("channelId")) this.channelId = null;
        else this.channelId = json.optInt("channelId");
        // id and unreadTotal use optInt directly, so a missing key gives 0 rather than null.
        this.id = json.optInt("id");
        if (json.has("medium") && !json.isNull("medium")) this.medium = json.optString("medium", null);
        if (json.has("title") && !json.isNull("title")) this.title = json.optString("title", null);
        this.unreadTotal = json.optInt("unreadTotal");
        if (json.has("unreadTotalFormatted") && !json.isNull("unreadTotalFormatted")) this.unreadTotalFormatted = json.optString("unreadTotalFormatted", null);
    }



    public  Integer channelId;
    public  Integer id;
    public String medium;
    public String title;
    public  Integer unreadTotal;
    public String unreadTotalFormatted;
}
