/*
 * Reads a flat record of twelve JSON values into boxed fields after checking that any "_t" tag
 * equals 2158; a null object leaves every field null. Each field follows one of three rules:
 * values read with a default become 0 when absent or null, the four read through isNull become
 * null in that case, and sensor_type is only overwritten when present.
 */
package com.lanmenia.backend_api.generated.reports.gritterreport.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class GritterDataItem extends ApiStruct {

    public boolean noCheck = false;


    /**
     * Parsing happens inside the constructor, so setting noCheck afterwards affects only later
     * explicit parseFromJson calls.
     */
    public GritterDataItem(JSONObject v) throws Exception {
        _CL = "Reports\\GritterReport__GritterDataItem";
        _T = 2158;
        this.parseFromJson(v);
    }

    public void parseFromJson(JSONObject v) throws Exception {
        if (v == null) {
            return;
        } else if (!this.noCheck && v.has("_t") && v.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        this.air_temp = (float) v.optDouble("air_temp", 0);
        this.blast = v.optInt("blast");
        this.no_brine = v.optInt("no_brine");
        this.no_salt = v.optInt("no_salt");
        // isNull is true for an absent key as well as a JSON null; a present value that is not
        // numeric, such as "x", still yields 0 rather than null.
        this.pattern = v.isNull("pattern") ? null : Integer.valueOf(v.optInt("pattern"));
        this.plough = v.optInt("plough");
        this.rate = v.isNull("rate") ? null : Integer.valueOf(v.optInt("rate"));
        this.road_surface_temp = (float) v.optDouble("road_surface_temp", 0);
        this.salt_type = v.isNull("salt_type") ? null : Integer.valueOf(v.optInt("salt_type"));
        if (v.has("sensor_type") && !v.isNull("sensor_type")) {
            this.sensor_type = v.optString("sensor_type", null);
        }
        this.spreading = v.optInt("spreading");
        this.width = v.isNull("width") ? null : Integer.valueOf(v.optInt("width"));
    }
    
    public Float air_temp;
    public Integer blast;
    public Integer no_brine;
    public Integer no_salt;
    public Integer pattern;
    public Integer plough;
    public Integer rate;
    public Float road_surface_temp;
    public Integer salt_type;
    public String sensor_type;
    public Integer spreading;
    public Integer width;


}
