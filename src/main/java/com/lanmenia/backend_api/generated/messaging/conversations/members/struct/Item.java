package com.lanmenia.backend_api.generated.messaging.conversations.members.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Item extends ApiStruct {
    public boolean noCheck = false; //To skip checking for _t and making sure its proper ApiStruct
    /**  avatarColor	<p>  User avatar color </p> */
	public String avatarColor;
    /**  avatarIcon	<p>  User avatar icon </p> */
	public String avatarIcon;
    /**  carAccountUserId	<p>  An car account user id </p> */
	public Integer carAccountUserId;
    /**  carId	<p>  An car id </p> */
	public Integer carId;
    /**  id	<p>  A member id </p> */
	public Integer id;
    /**  isOnline	<p>  Member is online </p> */
	public Boolean isOnline;
    /**  isOnlineUpdatedAt	<p>  Member is online updated at </p> */
	public String isOnlineUpdatedAt;
    /**  phone	<p>  Phone number </p> */
	public String phone;
    /**  phoneVerified	<p>  Has a verified phone number </p> */
	public Boolean phoneVerified;
    /**  title	<p>  Member title </p> */
	public String title;
    /**  userId	<p>  An user id </p> */
	public Integer userId;

    /**
	* Initialize from a JSON object
	* @param json Json object
	* */
	public Item(JSONObject json) throws Exception {
        this._T = 1732;
        this._CL = "Messaging\\Conversations\\Members__Item";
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
		// Unlike id, these ids stay null when explicitly null, but a missing key still becomes 0
		// because isNull is false for absent keys.
		this.carAccountUserId = json.isNull("carAccountUserId") ? null : Integer.valueOf(json.optInt("carAccountUserId"));
		this.carId = json.isNull("carId") ? null : Integer.valueOf(json.optInt("carId"));
		// id is always filled, as 0 when missing, null or non-numeric.
		this.id = json.optInt("id");
		this.isOnline = json.isNull("isOnline") ? null : Boolean.valueOf(json.optBoolean("isOnline"));
		if(json.has("isOnlineUpdatedAt") && !json.isNull("isOnlineUpdatedAt")) {
			this.isOnlineUpdatedAt = json.optString("isOnlineUpdatedAt", null);
		}
		if(json.has("phone") && !json.isNull("phone")) {
			this.phone = json.optString("phone", null);
		}
		// A missing "phoneVerified" reads as false, not null.
		this.phoneVerified = json.isNull("phoneVerified") ? null : Boolean.valueOf(json.optBoolean("phoneVerified"));
		if(json.has("title") && !json.isNull("title")) {
			this.title = json.optString("title", null);
		}
		this.userId = json.isNull("userId") ? null : Integer.valueOf(json.optInt("userId"));
	}

}
