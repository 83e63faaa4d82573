/*
 * Reads a single mileage value from a JSON object after checking the optional "_t" tag against
 * type code 1579; a missing mileage becomes 0.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Gps extends ApiStruct {
    public boolean noCheck = false;

    /**
     * @optional 
     */
    public Integer mileage;

    public Gps(JSONObject json) throws Exception {
        this._T = 1579;
        this._CL = "Cars__Gps";
        parseJson(json);
    }

    public void parseJson(JSONObject json) throws Exception {
        if (json == null) return;
        if (!noCheck && json.has("_t") && json.optInt("_t") != this._T)
            throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        mileage = json.optInt("mileage");
    }
}
