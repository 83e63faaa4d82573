/*
 * Parses a JSON reply into a list of Link objects, one for each element of its "items" array. Each
 * element goes through the Link constructor, which runs its own type-tag check.
 */
package com.lanmenia.backend_api.generated.translations.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetLinksRe extends ApiStruct {
    /**
     * Starts empty and is only appended to, so a second fromJson call adds to the items already
     * present.
     */
    public List<Link> items = new ArrayList<Link>();
    public boolean noCheck = false;
    
    public GetLinksRe(JSONObject json) {
        super();
        _T = 2030;
        _CL = "Translations__GetLinksRe";
        fromJson(json);
    }

    public void fromJson(JSONObject json) {
        try {
            if (json == null) {
                return;
            }

            if (!noCheck) {
                if (json.has("_t")) {
                    if (json.optInt("_t") != _T) {
                        throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
                    }
                }
            }

            if ((json.has("items")) && (!json.isNull("items"))) {
                JSONArray array = json.optJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    // optJSONObject gives null for an element that is not an object, and Link then
                    // returns early, which leaves an item whose fields are all null.
                    this.items.add(new Link(array.optJSONObject(i)));
                }
            }
        } catch (Throwable t) {
            // Also carries checked exceptions from the Link constructor out as unchecked ones.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
