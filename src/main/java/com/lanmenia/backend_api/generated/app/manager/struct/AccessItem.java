/*
 * Reads one access entry, a nullable enabled flag and a key string, from a JSON object, and
 * rejects an object whose _t differs from 2679.
 */
package com.lanmenia.backend_api.generated.app.manager.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class AccessItem extends ApiStruct {

    // Can be null
    public Boolean enabled;
    public String key;

    /**
     * Only fillFromJson reads this flag, and the constructor fills before a caller can set it, so
     * it matters only for later explicit fills.
     */
    public boolean noCheck = false;

    public AccessItem(JSONObject json) throws Exception {
        _T = 2679;
        _CL = "App\\Manager__AccessItem";
        fillFromJson(json);
    }

    public void fillFromJson(JSONObject json) throws Exception {
        if (json == null) return;

        // Type specification
        if (!noCheck && json.has("_t") && json.optInt("_t", 0) != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // isNull is also true for a missing key, so an absent flag becomes null rather than false.
        enabled = json.isNull("enabled") ? null : json.optBoolean("enabled");
        if (json.has("key") && !json.isNull("key")) key = json.optString("key", null);
    }
}
