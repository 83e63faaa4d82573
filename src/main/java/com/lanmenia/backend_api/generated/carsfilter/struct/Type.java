/*
 * Parses a type label with its count from JSON, after checking any "_t" code against 1115.
 */
package com.lanmenia.backend_api.generated.carsfilter.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Type extends ApiStruct {

    public Integer count;
    public String type;
    public boolean noCheck = false;

    public Type(JSONObject source) throws Exception {
        _T = 1115;
        _CL = "CarsFilter__Type";
        fillFromJson(source);
    }

    public void fillFromJson(JSONObject source) throws Exception {
        if (source == null) {
            return;
        }

        if (!noCheck && source.has("_t") && source.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // count defaults to 0 for a missing or JSON-null key. type stays null unless a non-null
        // value is present.
        count = source.optInt("count");
        if (source.has("type") && !source.isNull("type")) {
                type = source.optString("type", null);
        }
    }
}
