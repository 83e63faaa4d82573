/*
 * Reads the record of who last scanned a tag, a nullable car id plus a car label and a car number,
 * after the same _t check the other structs use.
 */
package com.lanmenia.backend_api.generated.bletags.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class ScannedBy extends ApiStruct {

    public boolean noCheck = false;
    // Can be null
    public Integer carId;
    public String carLabel;
    public String carNumber;

    public ScannedBy(JSONObject json) throws Exception {
        _T = 1943;
        _CL = "BleTags__ScannedBy";
        fillFromJson(json);
    }

    public void fillFromJson(JSONObject json) throws Exception {
        if (json == null) return;

        // Type specification
        if (!noCheck && json.has("_t") && json.optInt("_t", 0) != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // An absent or JSON null carId becomes null, and a non-numeric value becomes 0 through
        // optInt.
        carId = json.isNull("carId") ? null : json.optInt("carId");
        // When the key is absent or null, the field keeps its current value, which is null on a
        // fresh object.
        if (json.has("carLabel") && !json.isNull("carLabel")) carLabel = json.optString("carLabel", null);
        if (json.has("carNumber") && !json.isNull("carNumber")) carNumber = json.optString("carNumber", null);
    }
}
