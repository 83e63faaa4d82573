/*
 * Parses a response holding a list of language items, building one Item per array element. Checked
 * exceptions from the tag check or from Item are caught and rethrown unchanged through
 * sneakyThrow, so the constructor needs no throws clause.
 */
package com.lanmenia.backend_api.generated.languages.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetArrayClientRe extends ApiStruct {
    public List<Item> items;

    public boolean noCheck = false;

    public GetArrayClientRe(JSONObject jo)
    {
        // Created before parsing, so items is an empty list rather than null when the key is
        // missing or null.
        this.items = new ArrayList<>();
        this._T = 1694;
        this._CL = "Languages__GetArrayClientRe";
        parseArrayClientRe(jo);
    }

    public void parseArrayClientRe(JSONObject jo)
    {
        if (jo == null) {
            return;
        }
        try {
            if (!noCheck && jo.has("_t")) {
                int _t = jo.optInt("_t");
                if (_t != this._T) {
                    throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
                }
            }
            if (jo.has("items") && !jo.isNull("items")) {
                JSONArray ja_items = jo.optJSONArray("items");
                for (int i_items = 0; i_items < ja_items.length(); i_items++) {
                    // optJSONObject gives null for an element that is not an object, and
                    // Item(null) returns at once, so such an element adds an Item with every field
                    // null.
                    this.items.add(new Item(ja_items.optJSONObject(i_items)));
                }
            }
        }catch (Throwable exception)
        {
            throw sneakyThrow(exception);
        }
    }

    // Rethrows the original throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
