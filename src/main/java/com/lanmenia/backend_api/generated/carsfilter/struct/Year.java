/*
 * Parses a year and its count from JSON, after checking any "_t" code against 1116.
 */
package com.lanmenia.backend_api.generated.carsfilter.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Year extends ApiStruct {

    public Integer count;
    public Integer year;
    public boolean noCheck = false;

    public Year(JSONObject source) throws Exception {
        _T = 1116;
        _CL = "CarsFilter__Year";
        fillFromJson(source);
    }

    public void fillFromJson(JSONObject source) throws Exception {
        if (source == null) {
            return;
        }

        if (!noCheck && source.has("_t") && source.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // Both fields use optInt, so a missing or JSON-null key gives 0 rather than null. An entry
        // of {} reads as year 0 with count 0.
        count = source.optInt("count");
        year = source.optInt("year");
    }
}
