/*
 * Parses online data for several vehicles into a map of OnlineData keyed by Long. parseJson checks
 * the "_t" tag, then reads "items" either as an object keyed by numeric strings or as an array
 * keyed by index. It builds one OnlineData per entry.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @typeCode 1176
 * @class Cars__GetOnlineDataRe
 */
public class GetOnlineDataRe extends ApiStruct {
    public boolean noCheck = false;

    /**
     * @optional nullable
     */
    public Map<Long, OnlineData> items;

    public GetOnlineDataRe(JSONObject json) {
        this._T = 1176;
        this._CL = "Cars__GetOnlineDataRe";
        items = new HashMap<Long, OnlineData>();
        parseJson(json);
    }

    public void parseJson(JSONObject json) {
        try {
            if (json == null) return;
            if (!noCheck && json.has("_t") && json.optInt("_t") != this._T)
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

            if (json.has("items") && !json.isNull("items")) {
                Object obj = json.opt("items");
                if (obj instanceof JSONObject) {
                    JSONObject itemsJsonObj = (JSONObject)obj;
                    Iterator<String> keySet = itemsJsonObj.keys();
                    String key;
                    while (keySet.hasNext()) {
                        key = keySet.next();
                        // An element that is not a JSON object reaches the OnlineData constructor
                        // as null; that constructor returns early and leaves an entry with empty
                        // collections and null strings. A non-numeric key throws
                        // NumberFormatException.
                        items.put(Long.parseLong(key), new OnlineData(itemsJsonObj.optJSONObject(key)));
                    }
                }
                else if (obj instanceof JSONArray) {
                    JSONArray itemsJsonArr = (JSONArray)obj;
                    for (int i = 0; i < itemsJsonArr.length(); i++) {
                        items.put((long)i, new OnlineData(itemsJsonArr.optJSONObject(i)));
                    }
                }
            }
        }
        catch (Throwable t) {
            // OnlineData's constructor declares a checked Exception, such as the tag-mismatch one.
            // It propagates here unwrapped, so callers of this constructor can receive a checked
            // exception it does not declare.
            throw throwUnchecked(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
