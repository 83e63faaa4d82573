/*
 * Reads a reply's tags into a map of TagLiveLocation objects keyed by Long, from either a JSON
 * object with numeric string keys or a JSON array; any other value type leaves the map empty. The
 * map is never cleared, so a repeat fillFromJson overwrites matching keys and keeps the rest.
 */
package com.lanmenia.backend_api.generated.bletags.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lombok.Lombok;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetLiveListRe extends ApiStruct {

    public boolean noCheck = false;
    public Map<Long, TagLiveLocation> tags = new HashMap<Long, TagLiveLocation>();

    public GetLiveListRe(JSONObject json) {
        _T = 2208;
        _CL = "BleTags__GetLiveListRe";
        fillFromJson(json);
    }

    public void fillFromJson(JSONObject json) {
        // Checked exceptions from the type check, the nested constructors or key parsing are
        // rethrown unchecked through Lombok.sneakyThrow, because this method declares none.
        try {
            if (json == null) return;

            // Type specification
            if (!noCheck && json.has("_t") && json.optInt("_t", 0) != _T) {
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }

            if (json.has("tags") && !json.isNull("tags")) {
                Object o = json.opt("tags");
                if (o instanceof JSONObject) {
                    JSONObject jo = (JSONObject) o;
                    for (Iterator keys = jo.keys(); keys.hasNext();) {
                        String key = (String) keys.next();
                        tags.put(Long.parseLong(key), new TagLiveLocation(jo.optJSONObject(key)));
                    }
                } else if (o instanceof JSONArray) {
                    JSONArray ar = (JSONArray) o;
                    for (int i = 0; i < ar.length(); i++) {
                        // Each index becomes a key, so the third element is stored under 2.
                        tags.put((long) i, new TagLiveLocation(ar.optJSONObject(i)));
                    }
                }
            }
        } catch (Throwable e) {
            throw Lombok.sneakyThrow(e);
        }
    }
}
