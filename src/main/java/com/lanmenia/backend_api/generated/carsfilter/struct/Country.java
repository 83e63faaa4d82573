/*
 * Parses an entry with a cc string and a count from JSON, after checking any "_t" code against
 * 1114.
 */
package com.lanmenia.backend_api.generated.carsfilter.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Country extends ApiStruct {

    public String cc;
    public Integer count;
    public boolean noCheck = false;

    public Country(JSONObject source) throws Exception {
        _T = 1114;
        _CL = "CarsFilter__Country";
        fillFromJson(source);
    }

    public void fillFromJson(JSONObject source) throws Exception {
        if (source == null) {
            return;
        }

        if (!noCheck && source.has("_t") && source.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        if (source.has("cc") && !source.isNull("cc")) {
                cc = source.optString("cc", null);
        }
        // count becomes 0, not null, when the key is missing or JSON null, so an absent count and
        // a zero count look the same.
        count = source.optInt("count");
    }
}
