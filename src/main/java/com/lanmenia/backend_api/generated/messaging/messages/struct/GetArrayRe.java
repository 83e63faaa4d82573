/*
 * Reads a page of messages. fromJson checks "_t" against _T, sets the hasNext and hasPrev flags,
 * and appends one messages Item per "items" element. Failures in a nested Item, including its own
 * "_t" mismatch, propagate through sneakyThrow even though neither the constructor nor fromJson
 * declares them.
 */
package com.lanmenia.backend_api.generated.messaging.messages.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetArrayRe extends ApiStruct {
    public java.lang.Boolean hasNext;

    public java.lang.Boolean hasPrev;

    public boolean noCheck = false;

    public List<Item> items = new ArrayList<>();

    public GetArrayRe(JSONObject json) {
        _T = 1738;
        _CL = "Messaging\\Messages__GetArrayRe";
        fromJson(json);
    }

    public void fromJson(JSONObject json) {
        try {
            if (json == null) return;
            if (!noCheck && json.has("_t") && json.optInt("_t") != _T)
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            // A missing key gives null rather than false, so an unknown flag stays distinct from a
            // definite false.
            this.hasNext = json.isNull("hasNext") ? null : json.optBoolean("hasNext");
            this.hasPrev = json.isNull("hasPrev") ? null : json.optBoolean("hasPrev");
            // items is only ever appended to, so running fromJson twice on one instance merges
            // both pages into one list.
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
