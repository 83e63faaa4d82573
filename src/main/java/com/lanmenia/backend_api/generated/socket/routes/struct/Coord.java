/*
 * Holds a latitude and longitude as floats and can be read from or written to JSON. readJson
 * declares its checked Exception. toJson adds the _t tag and both coordinates to the object
 * returned by ApiStruct's toJson.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONException;
import org.json.JSONObject;

public class Coord extends ApiStruct {
    public Float lat;
    public Float lng;
    public boolean noCheck = false;

    /**
     * Leaves lat and lng null until they are assigned or read.
     */
    public Coord() {
        this._T = 1145;
        this._CL = "Socket\\Routes__Coord";
    }

    public Coord(JSONObject json) throws Exception {
        this._T = 1145;
        this._CL = "Socket\\Routes__Coord";
        this.readJson(json);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = super.toJson();
        // Writes the tag so the reader can run the same _t check on the JSON this method builds.
        jsonObject.put("_t",_T);
        jsonObject.put("lat",this.lat);
        jsonObject.put("lng",this.lng);
        return jsonObject;
    }

    public void readJson(JSONObject json) throws Exception {
        if (json == null) {
            return;
        }
        if (!this.noCheck && json.has("_t") && json.optInt("_t") != this._T) {
            throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
        }
        // A missing key gives 0.0. The double is narrowed to float, which keeps about seven
        // significant digits, so 37.123456789 is stored as roughly 37.12346.
        this.lat = (float) json.optDouble("lat", 0.0f);
        this.lng = (float) json.optDouble("lng", 0.0f);
    }
}
