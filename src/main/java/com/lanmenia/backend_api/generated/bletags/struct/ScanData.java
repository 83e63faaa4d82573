/*
 * Reads one scan's sensor readings from JSON, keeping rssi and temperature nullable while battery
 * voltage and humidity fall back to zero.
 */
package com.lanmenia.backend_api.generated.bletags.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class ScanData extends ApiStruct {

    public boolean noCheck = false;
    public Float batteryVoltage;
    public Float humidity;
    // Can be null
    public Integer rssi;
    // Can be null
    public Integer temperature;

    public ScanData(JSONObject json) throws Exception {
        _T = 2212;
        _CL = "BleTags__ScanData";
        fillFromJson(json);
    }

    public void fillFromJson(JSONObject json) throws Exception {
        if (json == null) return;

        // Type specification
        if (!noCheck && json.has("_t") && json.optInt("_t", 0) != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // A missing or unparsable value yields 0 rather than null, and the double is narrowed to
        // float, so 3.3 is stored as the nearest float.
        batteryVoltage = (float) json.optDouble("batteryVoltage", 0);
        humidity = (float) json.optDouble("humidity", 0);
        // isNull is also true for an absent key, so a missing rssi becomes null.
        rssi = json.isNull("rssi") ? null : json.optInt("rssi");
        temperature = json.isNull("temperature") ? null : json.optInt("temperature");
    }
}
