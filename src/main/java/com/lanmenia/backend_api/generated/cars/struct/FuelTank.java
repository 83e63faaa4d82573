/*
 * Fills a fuel tank record from a JSON object after checking the optional "_t" tag against type
 * code 1052.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class FuelTank extends ApiStruct {
    public boolean noCheck = false;

    /**
     * @optional 
     */
    public Integer currentVolume;

    /**
     * @optional 
     */
    public String dataSource;

    /**
     * @optional 
     */
    public Integer id;

    public FuelTank(JSONObject json) throws Exception {
        this._T = 1052;
        this._CL = "Cars__FuelTank";
        parseJson(json);
    }

    public void parseJson(JSONObject json) throws Exception {
        if (json == null) return;
        if (!noCheck && json.has("_t") && json.optInt("_t") != this._T)
            throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        // currentVolume and id become optInt's default of 0 when their keys are absent, while
        // dataSource is assigned only when present and stays null otherwise.
        currentVolume = json.optInt("currentVolume");
        if (json.has("dataSource") && !json.isNull("dataSource")) dataSource = json.optString("dataSource", null);
        id = json.optInt("id");
    }
}
