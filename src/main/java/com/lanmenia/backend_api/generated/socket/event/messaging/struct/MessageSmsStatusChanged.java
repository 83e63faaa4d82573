/*
 * Reads a messaging socket event with type id 1367 from JSON into public fields. The constructor
 * lets the parent class read the object with the parent's check off, then sets the type id and
 * runs this class's populate. That populate rejects a different "_t", then copies integers, text
 * and two integer lists. Here status is read as text.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageSmsStatusChanged extends Base {
    public boolean noCheck = false;

    public Integer carId;

    public String changedAt;

    public List<Integer> conversationWithCarIds = new ArrayList<Integer>();

    public List<Integer> messageIds = new ArrayList<Integer>();

    public String status;

    public Integer userId;


    public MessageSmsStatusChanged(JSONObject json) {
        // Field initializers have already run at this point, so the lists exist and this class's
        // noCheck is false when populate is called below.
        super.noCheck = true;
        super.populate(json);
        this._T = 1367;
        this._CL = "Socket\\Event\\Messaging__MessageSmsStatusChanged";
        populate(json);
    }

    @Override
    public void populate(JSONObject json)
     {
        if (json == null) {
            return;
        }
        
        if (noCheck == false && json.has("_t") 
            && json.optInt("_t", 0) != this._T) {
            try {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
    } catch (Exception ex) {
                throw sneakyThrow(ex);
            }
        }    
        carId = json.isNull("carId") ? null : json.optInt("carId", 0);
        // changedAt is assigned only when present and not null, so an absent key keeps any value
        // from an earlier populate call. A number such as 5 is stored as "5".
        if (json.has("changedAt") && json.isNull("changedAt") == false) {
            changedAt = json.optString("changedAt", null);
        }
        if (json.has("conversationWithCarIds") && json.isNull("conversationWithCarIds") == false) {
            JSONArray jsonArray = json.optJSONArray("conversationWithCarIds");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Null items are kept as null, and items are appended rather than replacing
                // earlier contents.
                conversationWithCarIds.add(jsonArray.isNull(i) ? null : jsonArray.optInt(i));
            }
        }
        if (json.has("messageIds") && json.isNull("messageIds") == false) {
            JSONArray jsonArray = json.optJSONArray("messageIds");
            for (int i = 0; i < jsonArray.length(); i++) {
                // optInt turns null or non-numeric items into 0, so [3,null,"x"] yields [3,0,0].
                messageIds.add(jsonArray.optInt(i));
            }
        }
        // Unlike the integer status of the 1368 event, this status is text and stays null when
        // missing.
        if (json.has("status") && json.isNull("status") == false) {
            status = json.optString("status", null);
        }
        userId = json.isNull("userId") ? null : json.optInt("userId", 0);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // checked Exception leaves unchanged. The return type only lets callers write throw, so
        // the compiler sees that branch end.
        throw (T) thrown;
    }
}
