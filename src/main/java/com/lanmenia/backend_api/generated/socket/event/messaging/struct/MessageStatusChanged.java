/*
 * Reads a messaging socket event with type id 1348 from JSON into public fields. The parent class
 * reads the same object first with its own check off. This class's populate then rejects a
 * mismatching "_t" and fills a car id, a user id, a text timestamp, a text status and two integer
 * lists that start empty.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageStatusChanged extends Base {
    public boolean noCheck = false;

    public Integer carId;

    public String changedAt;

    public List<Integer> conversationWithCarIds = new ArrayList<Integer>();

    public List<Integer> messageIds = new ArrayList<Integer>();

    public String status;

    public Integer userId;


    public MessageStatusChanged(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        this._T = 1348;
        this._CL = "Socket\\Event\\Messaging__MessageStatusChanged";
        populate(json);
    }

    @Override
    public void populate(JSONObject json)
     {
        if (json == null) {
            return;
        }
        
        // The comparison uses optInt with default 0, so a non-numeric "_t" such as "abc" counts as
        // 0 and fails the check.
        if (noCheck == false && json.has("_t") 
            && json.optInt("_t", 0) != this._T) {
            try {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
    } catch (Exception ex) {
                throw sneakyThrow(ex);
            }
        }    
        carId = json.isNull("carId") ? null : json.optInt("carId", 0);
        // Text fields are set only when present and not null, so a later populate call without
        // them keeps the earlier values.
        if (json.has("changedAt") && json.isNull("changedAt") == false) {
            changedAt = json.optString("changedAt", null);
        }
        if (json.has("conversationWithCarIds") && json.isNull("conversationWithCarIds") == false) {
            JSONArray jsonArray = json.optJSONArray("conversationWithCarIds");
            for (int i = 0; i < jsonArray.length(); i++) {
                // A second populate on the same object appends to this list instead of replacing
                // it. Null items survive as null.
                conversationWithCarIds.add(jsonArray.isNull(i) ? null : jsonArray.optInt(i));
            }
        }
        if (json.has("messageIds") && json.isNull("messageIds") == false) {
            JSONArray jsonArray = json.optJSONArray("messageIds");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Null or non-numeric items become 0 here, unlike the car id list above.
                messageIds.add(jsonArray.optInt(i));
            }
        }
        if (json.has("status") && json.isNull("status") == false) {
            status = json.optString("status", null);
        }
        // Missing or null userId becomes null, so it is overwritten on every populate call, unlike
        // changedAt and status.
        userId = json.isNull("userId") ? null : json.optInt("userId", 0);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
