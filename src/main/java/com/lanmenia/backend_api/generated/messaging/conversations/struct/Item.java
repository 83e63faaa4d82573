/*
 * Holds one conversation read from JSON. fromJson rejects a "_t" that differs from _T unless
 * noCheck is set, then fills each field from the key of the same name, building the nested member,
 * group image and last-message objects through their own constructors. Guarded strings and objects
 * stay null when the key is missing or JSON null, and isNull-guarded numbers and booleans become
 * null as well. id and unreadTotal instead default to 0.
 */
package com.lanmenia.backend_api.generated.messaging.conversations.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.File;

import org.json.JSONObject;

public class Item extends ApiStruct {
    public java.lang.Integer channel_id;

    public com.lanmenia.backend_api.generated.messaging.conversations.members.struct.Item conversationWith;

    public File groupImage;

    public java.lang.String iconColor;

    public java.lang.String iconType;

    public java.lang.Integer id;

    public java.lang.Boolean isAdmin;

    public java.lang.Boolean isFavorite;

    public java.lang.Boolean isMuted;

    public java.lang.String joinedAt;

    public com.lanmenia.backend_api.generated.messaging.messages.struct.Item lastMessage;

    public java.lang.String lastMessageAt;

    public java.lang.Integer memberId;

    public java.lang.String removedAt;

    public java.lang.String title;

    public java.lang.Integer totalAttachmentCount;

    public java.lang.String type;

    public java.lang.Integer unreadTotal;

    public java.lang.String unreadTotalFormatted;

    /**
     * False during construction because initializers run first, so the constructor always applies
     * the "_t" check.
     */
    public boolean noCheck = false;


    /**
     * Declares Exception because fromJson, and the nested constructors it calls, throw one on a
     * "_t" mismatch.
     */
    public Item(JSONObject json) throws Exception {
        _T = 1723;
        _CL = "Messaging\\Conversations__Item";
        fromJson(json);
    }

    public void fromJson(JSONObject json) throws Exception {
        // A null object leaves every field null, which is what an array element that is not an
        // object produces.
        if (json == null) return;
        if (!noCheck && json.has("_t") && json.optInt("_t") != _T)
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        // isNull is true for a missing key as well as for JSON null, so absence gives null; a
        // present non-numeric value passes the guard and optInt turns it into 0.
        this.channel_id = json.isNull("channel_id") ? null : json.optInt("channel_id");
        if (json.has("conversationWith") && !json.isNull("conversationWith")) {
            this.conversationWith = new com.lanmenia.backend_api.generated.messaging.conversations.members.struct.Item(json.optJSONObject("conversationWith"));
        }
        if (json.has("groupImage") && !json.isNull("groupImage")) {
            this.groupImage = new File(json.optJSONObject("groupImage"));
        }
        // Guarded fields keep their previous value when the key is missing, so a repeat fromJson
        // on a partial object overwrites only the keys it contains.
        if (json.has("iconColor") && !json.isNull("iconColor")) {
            this.iconColor = json.optString("iconColor", null);
        }
        if (json.has("iconType") && !json.isNull("iconType")) {
            this.iconType = json.optString("iconType", null);
        }
        // Unlike channel_id this has no null guard, so a missing or JSON null "id" becomes 0 and
        // cannot be told apart from a real 0.
        this.id = json.optInt("id");
        this.isAdmin = json.isNull("isAdmin") ? null : json.optBoolean("isAdmin");
        this.isFavorite = json.isNull("isFavorite") ? null : json.optBoolean("isFavorite");
        this.isMuted = json.isNull("isMuted") ? null : json.optBoolean("isMuted");
        if (json.has("joinedAt") && !json.isNull("joinedAt")) {
            this.joinedAt = json.optString("joinedAt", null);
        }
        if (json.has("lastMessage") && !json.isNull("lastMessage")) {
            this.lastMessage = new com.lanmenia.backend_api.generated.messaging.messages.struct.Item(json.optJSONObject("lastMessage"));
        }
        if (json.has("lastMessageAt") && !json.isNull("lastMessageAt")) {
            this.lastMessageAt = json.optString("lastMessageAt", null);
        }
        this.memberId = json.isNull("memberId") ? null : json.optInt("memberId");
        if (json.has("removedAt") && !json.isNull("removedAt")) {
            this.removedAt = json.optString("removedAt", null);
        }
        if (json.has("title") && !json.isNull("title")) {
            this.title = json.optString("title", null);
        }
        this.totalAttachmentCount = json.isNull("totalAttachmentCount") ? null : json.optInt("totalAttachmentCount");
        if (json.has("type") && !json.isNull("type")) {
            this.type = json.optString("type", null);
        }
        // Defaults to 0 like id, while unreadTotalFormatted below stays null when absent.
        this.unreadTotal = json.optInt("unreadTotal");
        if (json.has("unreadTotalFormatted") && !json.isNull("unreadTotalFormatted")) {
            this.unreadTotalFormatted = json.optString("unreadTotalFormatted", null);
        }

    }

}
