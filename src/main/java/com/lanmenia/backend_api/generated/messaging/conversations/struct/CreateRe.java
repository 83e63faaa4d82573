/*
 * Reads a list of conversations from JSON. The constructor sets _T and _CL, then calls fromJson,
 * which checks an optional "_t" against _T and appends one conversations Item per "items" element.
 * Checked exceptions from that check or from Item reach the caller unchanged through sneakyThrow,
 * although nothing here declares them.
 */
package com.lanmenia.backend_api.generated.messaging.conversations.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateRe extends ApiStruct {
    /**
     * Still false when the constructor runs fromJson, because field initializers run before the
     * constructor body; setting it changes only later fromJson calls.
     */
    public boolean noCheck = false;

    public List<Item> items = new ArrayList<>();

    public CreateRe(JSONObject json) {
        _T = 1724;
        _CL = "Messaging\\Conversations__CreateRe";
        fromJson(json);
    }

    public void fromJson(JSONObject json) {
        try {
            if (json == null) return;
            if (!noCheck && json.has("_t") && json.optInt("_t") != _T)
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            if (json.has("items") && !json.isNull("items")) {
                JSONArray items = json.optJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    this.items.add(new Item(items.optJSONObject(i)));
                }
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
