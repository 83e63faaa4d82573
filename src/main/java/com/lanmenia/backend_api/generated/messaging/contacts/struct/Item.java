package com.lanmenia.backend_api.generated.messaging.contacts.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Item extends ApiStruct {
    public boolean noCheck = false; //To skip checking for _t and making sure its proper ApiStruct
    /**  avatarColor	<p>  Avatar Color </p> */
	public String avatarColor;
    /**  avatarIcon	<p>  Avatar Icon </p> */
	public String avatarIcon;
    /**  id	<p>  An id </p> */
	public Integer id;
    /**  isOnline	<p>  Is online </p> */
	public Boolean isOnline;
    /**  isOnlineUpdatedAt	<p>  Is online updated at </p> */
	public String isOnlineUpdatedAt;
    /**  title	<p>  Contact title </p> */
	public String title;
    /**  type	<p>  A user type </p> */
	public String type;

    /**
	* Initialize from a JSON object
	* @param json Json object
	* */
	public Item(JSONObject json) throws Exception {
        this._T = 2012;
        this._CL = "Messaging\\Contacts__Item";
        this.fillFromJson(json);
	}

	public void fillFromJson(JSONObject json) throws Exception {
        if(json == null){
            return;
        }
        if(!this.noCheck && json.has("_t") && (json.optInt("_t") != this._T)){
            throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
        }
		if(json.has("avatarColor") && !json.isNull("avatarColor")) {
			this.avatarColor = json.optString("avatarColor", null);
		}
		if(json.has("avatarIcon") && !json.isNull("avatarIcon")) {
			this.avatarIcon = json.optString("avatarIcon", null);
		}
		// Missing or null "id" becomes 0.
		this.id = json.optInt("id");
		// Only an explicit JSON null gives null; a missing "isOnline" becomes false.
		this.isOnline = json.isNull("isOnline") ? null : Boolean.valueOf(json.optBoolean("isOnline"));
		if(json.has("isOnlineUpdatedAt") && !json.isNull("isOnlineUpdatedAt")) {
			this.isOnlineUpdatedAt = json.optString("isOnlineUpdatedAt", null);
		}
		if(json.has("title") && !json.isNull("title")) {
			this.title = json.optString("title", null);
		}
		if(json.has("type") && !json.isNull("type")) {
			this.type = json.optString("type", null);
		}
	}

}
