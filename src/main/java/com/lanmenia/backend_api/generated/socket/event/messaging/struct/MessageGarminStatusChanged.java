/*
 * Reads a messaging socket event with type id 1368 from a JSON object into public fields. The
 * constructor first lets the parent class read the same object with the parent's check turned off.
 * It then sets the type id and runs its own populate. That populate rejects an object whose "_t"
 * is not 1368, then copies each key: missing or JSON-null values become null or 0, and array items
 * are appended to lists created at construction.
 */
package com.lanmenia.backend_api.generated.socket.event.messaging.struct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageGarminStatusChanged extends Base {
    public boolean noCheck = false;

    public Integer carId;

    public String changedAt;

    public List<Integer> conversationWithCarIds = new ArrayList<Integer>();

    public List<Integer> messageIds = new ArrayList<Integer>();

    public Integer status;

    public Integer userId;


    public MessageGarminStatusChanged(JSONObject json) {
        // This class declares its own noCheck, which hides the parent's field, so this assignment
        // leaves the check in populate below switched on.
        super.noCheck = true;
        super.populate(json);
        this._T = 1368;
        this._CL = "Socket\\Event\\Messaging__MessageGarminStatusChanged";
        populate(json);
    }

    @Override
    public void populate(JSONObject json)
     {
        if (json == null) {
            return;
        }
        
        // The check only runs when "_t" is present. A caller can set this class's noCheck to true
        // before calling populate again to accept any "_t".
        if (noCheck == false && json.has("_t") 
            && json.optInt("_t", 0) != this._T) {
            try {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
    } catch (Exception ex) {
                throw sneakyThrow(ex);
            }
        }    
        // isNull is also true for a missing key, so both cases give null, while a non-numeric
        // value such as "x" gives 0.
        carId = json.isNull("carId") ? null : json.optInt("carId", 0);
        if (json.has("changedAt") && json.isNull("changedAt") == false) {
            changedAt = json.optString("changedAt", null);
        }
        if (json.has("conversationWithCarIds") && json.isNull("conversationWithCarIds") == false) {
            JSONArray jsonArray = json.optJSONArray("conversationWithCarIds");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Null items stay null here, but messageIds turns them into 0. Items are appended,
                // so a second populate call adds to the lists from the first.
                conversationWithCarIds.add(jsonArray.isNull(i) ? null : jsonArray.optInt(i));
            }
        }
        if (json.has("messageIds") && json.isNull("messageIds") == false) {
            JSONArray jsonArray = json.optJSONArray("messageIds");
            for (int i = 0; i < jsonArray.length(); i++) {
                messageIds.add(jsonArray.optInt(i));
            }
        }
        // Unlike carId, a missing or null status becomes 0 rather than null.
        status = json.optInt("status", 0);
        userId = json.isNull("userId") ? null : json.optInt("userId", 0);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
