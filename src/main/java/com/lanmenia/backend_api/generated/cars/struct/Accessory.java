/*
 * Fills an accessory record from a JSON object. The constructor stamps the type code and class
 * label, then hands the object to parseJson. parseJson checks the optional "_t" tag and copies
 * each key into a field. Integer fields fall back to 0 when their keys are absent, while label,
 * stateLabel and state stay null.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Accessory extends ApiStruct {
    /**
     * Field initializers run before the constructor body, so the tag check always applies during
     * construction. Setting this to true only affects later direct calls to parseJson.
     */
    public boolean noCheck = false;

    /**
     * @optional 
     */
    public Integer id;

    /**
     * @optional nullable
     */
    public String label;

    /**
     * @optional nullable
     */
    public Boolean state;

    /**
     * @optional nullable
     */
    public String stateLabel;

    /**
     * @optional 
     */
    public Integer todayCount;

    /**
     * @optional 
     */
    public Integer todayWorkTime;

    /**
     * @optional 
     */
    public Integer workTime;

    public Accessory(JSONObject json) throws Exception {
        this._T = 1053;
        this._CL = "Cars__Accessory";
        parseJson(json);
    }

    public void parseJson(JSONObject json) throws Exception {
        if (json == null) return;
        if (!noCheck && json.has("_t") && json.optInt("_t") != this._T)
            throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        id = json.optInt("id");
        if (json.has("label") && !json.isNull("label")) label = json.optString("label", null);
        state = !json.has("state") || json.isNull("state") ? null : json.optBoolean("state");
        if (json.has("stateLabel") && !json.isNull("stateLabel")) stateLabel = json.optString("stateLabel", null);
        todayCount = json.optInt("todayCount");
        todayWorkTime = json.optInt("todayWorkTime");
        workTime = json.optInt("workTime");
    }
}
