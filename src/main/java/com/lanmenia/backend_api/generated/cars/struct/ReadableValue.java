/*
 * Maps a JSON object onto five optional strings, group, groupId, key, keyId and value, after
 * checking any "_t" type code against 1107. You can construct it empty and call fillFromJson
 * later, or pass the JSON to the constructor, which runs the same fill.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class ReadableValue extends ApiStruct {

    public String group;
    public String groupId;
    public String key;
    public String keyId;
    public String value;
    /**
     * When true, fillFromJson skips the "_t" check. During the JSON constructor's fill it is still
     * false, because field initializers run before the constructor body.
     */
    public boolean noCheck = false;

    public ReadableValue() {
        _T = 1107;
        _CL = "Cars__ReadableValue";
    }

    public ReadableValue(JSONObject source) throws Exception {
        _T = 1107;
        _CL = "Cars__ReadableValue";
        fillFromJson(source);
    }

    public void fillFromJson(JSONObject source) throws Exception {
        if (source == null) {
            return;
        }

        if (!noCheck && source.has("_t") && source.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // An absent or JSON-null key leaves its field as it was, so a second fill overwrites only
        // the keys it finds.
        if (source.has("group") && !source.isNull("group")) {
                group = source.optString("group", null);
        }
        if (source.has("groupId") && !source.isNull("groupId")) {
                groupId = source.optString("groupId", null);
        }
        if (source.has("key") && !source.isNull("key")) {
                key = source.optString("key", null);
        }
        if (source.has("keyId") && !source.isNull("keyId")) {
                keyId = source.optString("keyId", null);
        }
        if (source.has("value") && !source.isNull("value")) {
                value = source.optString("value", null);
        }
    }
}
