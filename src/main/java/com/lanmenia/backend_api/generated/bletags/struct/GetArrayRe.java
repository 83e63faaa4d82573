/*
 * Reads a reply's tags into a map of Tag objects keyed by Long, accepting either a JSON object
 * keyed by numeric strings or a JSON array. Any failure inside, from the _t check, a nested Tag or
 * key parsing, leaves through Lombok.sneakyThrow, because the constructor declares no checked
 * exception.
 */
package com.lanmenia.backend_api.generated.bletags.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lombok.Lombok;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetArrayRe extends ApiStruct {

    public boolean noCheck = false;
    public Map<Long, Tag> tags = new HashMap<Long, Tag>();

    public GetArrayRe(JSONObject json) {
        _T = 2210;
        _CL = "BleTags__GetArrayRe";
        fillFromJson(json);
    }

    public void fillFromJson(JSONObject json) {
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
                        // Long.parseLong throws on a non-numeric key such as "a" and aborts the
                        // whole read; an entry under "7" is stored under key 7.
                        tags.put(Long.parseLong(key), new Tag(jo.optJSONObject(key)));
                    }
                } else if (o instanceof JSONArray) {
                    JSONArray ar = (JSONArray) o;
                    for (int i = 0; i < ar.length(); i++) {
                        // Array positions become the keys, so [t0, t1] maps to 0 and 1; a tags
                        // value of any other type is skipped.
                        tags.put((long) i, new Tag(ar.optJSONObject(i)));
                    }
                }
            }
        } catch (Throwable e) {
            throw Lombok.sneakyThrow(e);
        }
    }
}
