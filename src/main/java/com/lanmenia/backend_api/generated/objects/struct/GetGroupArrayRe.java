/*
 * Parses the group-array response into a map from numeric id to ObjectGroup. The constructor sets
 * type number 1033 and calls fromJson, which checks the "_t" tag and accepts "items" either as an
 * object keyed by numeric strings or as a plain array indexed from zero.
 */
package com.lanmenia.backend_api.generated.objects.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.ObjectGroup;

import java.util.Iterator;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetGroupArrayRe extends ApiStruct {
    public boolean noCheck = false;


    public GetGroupArrayRe(JSONObject json) {
        _T = 1033;
        _CL = "Objects__GetGroupArrayRe";
        fromJson(json);
    }


    @SneakyThrows
    public void fromJson(JSONObject json) {
            if (json == null) return;
            if (!noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }

        if (json.has("items") && !json.isNull("items")) {
            Object _o = json.opt("items");
            // Example: {"17":{...},"42":{...}} yields keys 17L and 42L; a key such as "a1" makes
            // Long.parseLong throw NumberFormatException, which stops parsing.
            if (_o instanceof JSONObject) {
                JSONObject _oj = (JSONObject)_o;
                Iterator<String> iter = _oj.keys();
                while( iter.hasNext()) {
                    String key = iter.next();
                    this.items.put(Long.parseLong(key), new ObjectGroup(_oj.optJSONObject(key)));
                }
            } else if (_o instanceof JSONArray) {
                JSONArray _a = (JSONArray)_o;
                for(int i = 0; i < _a.length(); i++) {
                    // An array of two groups yields keys 0L and 1L; an "items" value that is
                    // neither object nor array leaves the map unchanged.
                    this.items.put((long)i, new ObjectGroup(_a.optJSONObject(i)));
                }
            }
        }
 }



    /**
     * HashMap keeps no key order, and a second fromJson call overwrites entries with equal keys
     * while keeping the others.
     */
    public java.util.Map<Long, ObjectGroup> items = new java.util.HashMap<Long, ObjectGroup>();
}
