/*
 * Fills a vehicle navigation profile from a JSON object: dimensions, weights, axle and trailer
 * counts, speed and costs. The constructor stamps type code 1552 and calls parseJson, which checks
 * the "_t" tag and reads every key with a default.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class NavigationProfile extends ApiStruct {
    public boolean noCheck = false;

    /**
     * @optional 
     */
    public Integer axleWeight;

    /**
     * @optional nullable
     */
    public String costCurrencySymbol;

    /**
     * @optional 
     */
    public Float costPerHour;

    /**
     * @optional 
     */
    public Float costPerKm;

    /**
     * @optional 
     */
    public Float maxCapacityUnits;

    /**
     * @optional 
     */
    public Float maxCapacityWeight;

    /**
     * @optional 
     */
    public Integer maxHeight;

    /**
     * @optional 
     */
    public Integer maxSpeed;

    /**
     * @optional 
     */
    public Integer noOfTrailer;

    /**
     * @optional 
     */
    public Integer noOfTrailerAxles;

    /**
     * @optional 
     */
    public Integer noOfVehicleAxles;

    /**
     * @optional 
     */
    public Integer totalVehicleLength;

    /**
     * @optional 
     */
    public Integer totalWeight;

    /**
     * @optional 
     */
    public String type;

    /**
     * @optional 
     */
    public Integer vehicleWidth;

    public NavigationProfile(JSONObject json) throws Exception {
        this._T = 1552;
        this._CL = "Cars__NavigationProfile";
        parseJson(json);
    }

    public void parseJson(JSONObject json) throws Exception {
        if (json == null) return;
        if (!noCheck && json.has("_t") && json.optInt("_t") != this._T)
            throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        // Every integer field uses optInt, so a missing or non-numeric key gives 0 rather than
        // null. A caller cannot tell an absent maxHeight from a zero one.
        axleWeight = json.optInt("axleWeight");
        if (json.has("costCurrencySymbol") && !json.isNull("costCurrencySymbol")) costCurrencySymbol = json.optString("costCurrencySymbol", null);
        // The cost and capacity values are read as doubles with default 0 and narrowed to float.
        // So {"costPerKm": 0.1} stores the nearest float to 0.1, and an absent key stores 0.0f.
        costPerHour = (float)json.optDouble("costPerHour", 0);
        costPerKm = (float)json.optDouble("costPerKm", 0);
        maxCapacityUnits = (float)json.optDouble("maxCapacityUnits", 0);
        maxCapacityWeight = (float)json.optDouble("maxCapacityWeight", 0);
        maxHeight = json.optInt("maxHeight");
        maxSpeed = json.optInt("maxSpeed");
        noOfTrailer = json.optInt("noOfTrailer");
        noOfTrailerAxles = json.optInt("noOfTrailerAxles");
        noOfVehicleAxles = json.optInt("noOfVehicleAxles");
        totalVehicleLength = json.optInt("totalVehicleLength");
        totalWeight = json.optInt("totalWeight");
        // type and costCurrencySymbol are assigned only when present and non-null; otherwise they
        // keep their earlier value, which is null on a fresh instance.
        if (json.has("type") && !json.isNull("type")) type = json.optString("type", null);
        vehicleWidth = json.optInt("vehicleWidth");
    }
}
