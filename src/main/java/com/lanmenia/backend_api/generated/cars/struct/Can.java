/*
 * Fills a record of integer counters and an optional formatted mileage from a JSON object. The
 * constructor sets the type code, then parseJson validates the "_t" tag and copies the keys.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.UnitValue;

import org.json.JSONObject;

public class Can extends ApiStruct {
    public boolean noCheck = false;

    /**
     * @optional nullable
     */
    public Integer distanceTillService;

    /**
     * @optional nullable
     */
    public Integer engineHours;

    /**
     * @optional nullable
     */
    public Integer fuelConsumed;

    /**
     * @optional nullable
     */
    public Integer fuelLevel;

    /**
     * @optional nullable
     */
    public Integer loadOnAxes;

    /**
     * @optional nullable
     */
    public Integer mileage;

    /**
     * @optional nullable
     */
    public UnitValue mileageFormatted;

    public Can(JSONObject json) throws Exception {
        this._T = 1057;
        this._CL = "Cars__Can";
        parseJson(json);
    }

    public void parseJson(JSONObject json) throws Exception {
        if (json == null) return;
        // A missing "_t" passes; only a tag that is present and differs throws.
        if (!noCheck && json.has("_t") && json.optInt("_t") != this._T)
            throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        // Each counter uses a has/isNull test, so a missing or JSON-null key gives null rather
        // than optInt's 0. For example, {"fuelLevel": null} leaves fuelLevel null and
        // {"fuelLevel": 40} gives 40. The null branch is never unboxed, so the mixed null/int
        // conditional cannot throw.
        distanceTillService = !json.has("distanceTillService") || json.isNull("distanceTillService") ? null : json.optInt("distanceTillService");
        engineHours = !json.has("engineHours") || json.isNull("engineHours") ? null : json.optInt("engineHours");
        fuelConsumed = !json.has("fuelConsumed") || json.isNull("fuelConsumed") ? null : json.optInt("fuelConsumed");
        fuelLevel = !json.has("fuelLevel") || json.isNull("fuelLevel") ? null : json.optInt("fuelLevel");
        loadOnAxes = !json.has("loadOnAxes") || json.isNull("loadOnAxes") ? null : json.optInt("loadOnAxes");
        mileage = !json.has("mileage") || json.isNull("mileage") ? null : json.optInt("mileage");
        // mileageFormatted is built only when the key holds a value; otherwise it keeps its
        // previous value, which is null on a fresh instance.
        if (json.has("mileageFormatted") && !json.isNull("mileageFormatted"))
            mileageFormatted = new UnitValue(json.optJSONObject("mileageFormatted"));
    }
}
