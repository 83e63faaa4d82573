package com.lanmenia.backend_api.generated.messaging.channels.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.File;

import org.json.JSONObject;

public class Item extends ApiStruct {
    public boolean noCheck = false; //To skip checking for _t and making sure its proper ApiStruct
    /**  archivedAt	<p>  When archived </p> */
	public String archivedAt;
    /**  canLeave	<p>  client can leave </p> */
	public Boolean canLeave;
    /**  createdAt	<p>  When created </p> */
	public String createdAt;
    /**  id	<p>  A channel ID </p> */
	public Integer id;
    /**  image	<p>  An image </p> */
	public File image;
    /**  isAdmin	<p>  If the user is an administrator </p> */
	public Boolean isAdmin;
    /**  isMuted	<p>  If the conversation is muted </p> */
	public Boolean isMuted;
    /**  lastMessage	<p>  Last Message in flat </p> */
	public com.lanmenia.backend_api.generated.messaging.messages.struct.Item lastMessage;
    /**  lastMessageAt	<p>  When last message was sent </p> */
	public String lastMessageAt;
    /**  name	<p>  Conversation name </p> */
	public String name;
    /**  type	<p>  A type of the conversation </p> */
	public String type;
    /**  unreadTotal	<p>  Count of unread messages </p> */
	public Integer unreadTotal;
    /**  unreadTotalFormatted	<p>  Count of unread messages, formatted </p> */
	public String unreadTotalFormatted;
    /**  userCount	<p>  Overall user count </p> */
	public Integer userCount;

    /**
	* Initialize from a JSON object
	* @param json Json object
	* */
	public Item(JSONObject json) throws Exception {
        this._T = 1733;
        this._CL = "Messaging\\Channels__Item";
        this.fillFromJson(json);
	}

	public void fillFromJson(JSONObject json) throws Exception {
        // A null object leaves every field unset, including id, which stays null rather than 0.
        if(json == null){
            return;
        }
        // Must run before any field is read, so a mismatched payload fills nothing.
        if(!this.noCheck && json.has("_t") && (json.optInt("_t") != this._T)){
            throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
        }
		if(json.has("archivedAt") && !json.isNull("archivedAt")) {
			this.archivedAt = json.optString("archivedAt", null);
		}
		// An absent key is not null to isNull, so a missing "canLeave" becomes false, not null;
		// only an explicit JSON null gives null.
		this.canLeave = json.isNull("canLeave") ? null : Boolean.valueOf(json.optBoolean("canLeave"));
		if(json.has("createdAt") && !json.isNull("createdAt")) {
			this.createdAt = json.optString("createdAt", null);
		}
		// optInt turns a missing, null or non-numeric "id" into 0, so id is never null once a
		// non-null object was parsed.
		this.id = json.optInt("id");
		// optJSONObject returns null for a non-object value, and File then gets null.
		if(json.has("image") && !json.isNull("image")) {
             JSONObject image = json.optJSONObject("image");
			this.image = new File(image);
		}
		this.isAdmin = json.isNull("isAdmin") ? null : Boolean.valueOf(json.optBoolean("isAdmin"));
		this.isMuted = json.isNull("isMuted") ? null : Boolean.valueOf(json.optBoolean("isMuted"));
		if(json.has("lastMessage") && !json.isNull("lastMessage")) {
             JSONObject lastMessage = json.optJSONObject("lastMessage");
			// lastMessage uses the messages Item type, whose "_t" check is separate from this one.
			this.lastMessage = new com.lanmenia.backend_api.generated.messaging.messages.struct.Item(lastMessage);
		}
		if(json.has("lastMessageAt") && !json.isNull("lastMessageAt")) {
			this.lastMessageAt = json.optString("lastMessageAt", null);
		}
		if(json.has("name") && !json.isNull("name")) {
			this.name = json.optString("name", null);
		}
		if(json.has("type") && !json.isNull("type")) {
			this.type = json.optString("type", null);
		}
		// A missing count reads as 0, so "no data" and "zero unread" cannot be told apart.
		this.unreadTotal = json.optInt("unreadTotal");
		if(json.has("unreadTotalFormatted") && !json.isNull("unreadTotalFormatted")) {
			this.unreadTotalFormatted = json.optString("unreadTotalFormatted", null);
		}
		this.userCount = json.optInt("userCount");
	}

}
