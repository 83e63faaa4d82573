package com.lanmenia.backend_api.generated.tacho.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

/**
 * SummaryDrivers
 **/
public class SummaryDrivers extends ApiStruct {

    /**
     * Creates and initializes a new instance of <i>SummaryDrivers</i> from json object.
     *
     * @param json json object to parse
     * @throws Exception if json has invalid <i>_t</i> value
     **/
    public SummaryDrivers(JSONObject json) throws Exception {
        _T = 1066;
        _CL = "Tacho__SummaryDrivers";
        parseFields(json);
    }

    /**
     * Parse <i>json</i> content to this structure.
     *
     * @param json object to parse
     * @throws Exception if json has invalid <i>_t</i> value
     **/
    public void parseFields(JSONObject json) throws Exception {
        if (json == null) {
            return;
        }
        // The check is skipped when "_t" is absent, so untyped summaries are accepted.
        if (!noCheck && json.has("_t") && json.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // Each absent or null slot stays null, and a non-object value passes null to
        // SummaryDriver, giving an empty driver.
        if (json.has("codriver") && !json.isNull("codriver")) {
            this.codriver = new SummaryDriver(json.optJSONObject("codriver"));
        }

        if (json.has("driver") && !json.isNull("driver")) {
            this.driver = new SummaryDriver(json.optJSONObject("driver"));
        }

        if (json.has("route") && !json.isNull("route")) {
            // The route slot is parsed with the SummaryDriver layout, the same as the two driver
            // slots.
            this.route = new SummaryDriver(json.optJSONObject("route"));
        }
    }

    /**
     * Vehicle codriver
     **/
    public SummaryDriver codriver;
    /**
     * Vehicle driver
     **/
    public SummaryDriver driver;
    /**
     * Vehicle route
     **/
    public SummaryDriver route;

    /**
     * Disable type check
     **/
    public boolean noCheck = false;

}
