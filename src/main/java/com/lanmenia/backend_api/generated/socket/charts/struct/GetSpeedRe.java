/*
 * Reads a speed chart: locations parsed by Coord, a period, and two integer lists of speed and
 * stop values. Each list is filled in JSON order and only appended to, so repeated reads into one
 * object join the results together. The three lists are read independently, and nothing here
 * checks that their lengths match.
 */
package com.lanmenia.backend_api.generated.socket.charts.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.socket.routes.struct.Coord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetSpeedRe extends ApiStruct {
    public List<Coord> locations = new ArrayList<>();
    public Float period;
    public List<Integer> speed = new ArrayList<>();
    public List<Integer> stop = new ArrayList<>();

    public GetSpeedRe() {
        _T = 1295;
        _CL = "Socket\\Charts__GetSpeedRe";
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

        if(json.has("locations") && !json.isNull("locations")) {
            JSONArray arr = json.optJSONArray("locations");
            for(int i = 0; i < arr.length(); i++) {
                this.locations.add(new Coord(arr.optJSONObject(i)));
            }
        }
        // A missing or unparseable period reads as 0, and the value is narrowed from double to
        // float.
        this.period = (float) json.optDouble("period", 0);
        if(json.has("speed") && !json.isNull("speed")) {
            JSONArray arr = json.optJSONArray("speed");
            for(int i = 0; i < arr.length(); i++) {
                // Null or non-numeric entries become 0 instead of being dropped, which keeps
                // positions aligned with the JSON array.
                this.speed.add(arr.optInt(i));
            }
        }
        if(json.has("stop") && !json.isNull("stop")) {
            JSONArray arr = json.optJSONArray("stop");
            for(int i = 0; i < arr.length(); i++) {
                // The same rule as for speed applies: each entry maps to one int, and 0 when it
                // cannot be read.
                this.stop.add(arr.optInt(i));
            }
        }
    }

    public GetSpeedRe(JSONObject json) throws Exception {
        _T = 1295;
        _CL = "Socket\\Charts__GetSpeedRe";
        readJson(json);
    }
}
