/*
 * Reads a stop on a route: its coordinate plus integer start and end values. GetPointsRe builds
 * one of these for each entry of its "stops" array.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Stop extends ApiStruct {
    public Coord coord;
    public Integer end;
    public Integer start;

    public Stop() {
        _T = 1707;
        _CL = "Socket\\Routes__Stop";
    }
    public boolean noCheck = false;

    @Override
    public void readJson(JSONObject json) throws Exception {
        if (json == null) return;
        if(!noCheck)
        {if(json.has("_t")){
            int t = json.optInt("_t");
            if(t != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }}

        if(json.has("coord") && !json.isNull("coord")) {
            this.coord = new Coord(json.optJSONObject("coord"));
        }
        // start and end become 0 when missing or non-numeric, so they are never null after a read,
        // while coord stays null when absent.
        this.end = json.optInt("end");
        this.start = json.optInt("start");
    }

    public Stop(JSONObject json) throws Exception {
        _T = 1707;
        _CL = "Socket\\Routes__Stop";
        readJson(json);
    }
}
