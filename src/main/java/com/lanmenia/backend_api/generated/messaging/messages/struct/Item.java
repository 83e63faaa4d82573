/*
 * Holds one message read from JSON. fromJson checks "_t" against _T, then fills each field:
 * attachments become File objects, gps entries become FieldGps, and sender, senderCarDriver,
 * senderDriverCar and sentPosition are built through their own constructors. Each nested
 * constructor shown here repeats the "_t" check for its own type, and any resulting Exception
 * propagates out of fromJson, which declares it.
 */
package com.lanmenia.backend_api.generated.messaging.messages.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.File;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Item extends ApiStruct {
    /**
     * Both lists start empty and fromJson only appends to them. An absent or JSON null array
     * therefore leaves an empty list rather than null, and a second call adds to the earlier
     * entries.
     */
    public List<File> attachments = new ArrayList<>();

    public java.lang.String createdAt;

    public List<FieldGps> gps = new ArrayList<>();

    public java.lang.Integer id;

    public java.lang.Boolean isDeleted;

    public com.lanmenia.backend_api.generated.messaging.conversations.members.struct.Item sender;

    public FieldSenderCarDriver senderCarDriver;

    public FieldSenderDriverCar senderDriverCar;

    public FieldSentPosition sentPosition;

    public java.lang.String status;

    public java.lang.String statusCurrentMember;

    public java.lang.String text;

    /**
     * False during construction because field initializers run before the constructor body; it
     * affects only later direct fromJson calls.
     */
    public boolean noCheck = false;

    public Item(JSONObject json) throws Exception {
        _T = 1731;
        _CL = "Messaging\\Messages__Item";
        fromJson(json);
    }

    public void fromJson(JSONObject json) throws Exception {
        if (json == null) return;
        if (!noCheck && json.has("_t") && json.optInt("_t") != _T)
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        if (json.has("attachments") && !json.isNull("attachments")) {
            JSONArray attachments = json.optJSONArray("attachments");
            for (int i = 0; i < attachments.length(); i++) {
                // An element that is not an object reaches File as null from optJSONObject.
                this.attachments.add(new File(attachments.optJSONObject(i)));
            }
        }
        if (json.has("createdAt") && !json.isNull("createdAt")) {
            this.createdAt = json.optString("createdAt", null);
        }
        if (json.has("gps") && !json.isNull("gps")) {
            JSONArray gps = json.optJSONArray("gps");
            for (int i = 0; i < gps.length(); i++) {
                this.gps.add(new FieldGps(gps.optJSONObject(i)));
            }
        }
        // No null guard here, so an absent or JSON null "id" becomes 0.
        this.id = json.optInt("id");
        // isNull also covers a missing key, so isDeleted is null rather than false when the key is
        // absent.
        this.isDeleted = json.isNull("isDeleted") ? null : json.optBoolean("isDeleted");
        if (json.has("sender") && !json.isNull("sender")) {
            this.sender = new com.lanmenia.backend_api.generated.messaging.conversations.members.struct.Item(json.optJSONObject("sender"));
        }
        if (json.has("senderCarDriver") && !json.isNull("senderCarDriver")) {
            this.senderCarDriver = new FieldSenderCarDriver(json.optJSONObject("senderCarDriver"));
        }
        if (json.has("senderDriverCar") && !json.isNull("senderDriverCar")) {
            this.senderDriverCar = new FieldSenderDriverCar(json.optJSONObject("senderDriverCar"));
        }
        if (json.has("sentPosition") && !json.isNull("sentPosition")) {
            this.sentPosition = new FieldSentPosition(json.optJSONObject("sentPosition"));
        }
        if (json.has("status") && !json.isNull("status")) {
            this.status = json.optString("status", null);
        }
        if (json.has("statusCurrentMember") && !json.isNull("statusCurrentMember")) {
            this.statusCurrentMember = json.optString("statusCurrentMember", null);
        }
        if (json.has("text") && !json.isNull("text")) {
            this.text = json.optString("text", null);
        }
    }


}
