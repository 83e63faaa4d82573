/*
 * Parses conversations the same way as CreateRe but with its own _T, so JSON whose "_t" matches
 * CreateRe is rejected here. Every element of "items" becomes a conversations Item, and any thrown
 * Exception leaves through sneakyThrow.
 */
package com.lanmenia.backend_api.generated.messaging.conversations.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetArrayRe extends ApiStruct {
    public boolean noCheck = false;

    /**
     * fromJson never clears this list, so a second call appends after the first call's entries. An
     * element that is not an object reaches Item as null, and that Item's fromJson returns at
     * once, leaving all its fields unset.
     */
    public List<Item> items = new ArrayList<>();

    public GetArrayRe(JSONObject json) {
        _T = 1736;
        _CL = "Messaging\\Conversations__GetArrayRe";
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
