/*
 * Holds a latitude and longitude pair read from JSON and written back by toJson with its 1028 tag.
 */
package com.lanmenia.backend_api.generated.g.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONException;
import org.json.JSONObject;

public class Point extends ApiStruct {
    public boolean noCheck = false;
    public Float lat;

    public Float lng;

    public Point() {
        super();
        this._T = 1028;
        this._CL = "G__Point";
    }
    public Point(JSONObject data) throws Exception {
        super();
        this._T = 1028;
        this._CL = "G__Point";
        populate(data);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Both coordinates are written as boxed Floats. A null one removes its key, because
        // org.json drops null puts.
        JSONObject result = super.toJson();
        result.put("_t", this._T);
        result.put("lat", this.lat);
        result.put("lng", this.lng);
        return result;
    }

    public void populate(JSONObject data) throws Exception {
        if (data == null)
            return;
        if (!noCheck)
            if (data.has("_t") && data.optInt("_t") != this._T)
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        // optDouble returns 0.0 for a missing or non-numeric key, so lat and lng are never null
        // after populate and 0 cannot be told from absent. The double is narrowed to float,
        // keeping about seven significant digits, so 12.3456789 becomes roughly 12.345679.
        this.lat = (float)data.optDouble("lat", 0.0f);
        this.lng = (float)data.optDouble("lng", 0.0f);
    }

}
