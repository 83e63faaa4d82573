/*
 * Reads weight chart data: a list of per-axis series plus optional combined and powered series,
 * each parsed by the AxisWeights JSON constructor, along with a no-data flag and a period. The
 * flag and the period are assigned on every read.
 */
package com.lanmenia.backend_api.generated.socket.charts.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAxisWeightsRe extends ApiStruct {
    public List<AxisWeights> axis = new ArrayList<>();
    public AxisWeights combination;
    public Boolean noData;
    public Float period;
    public AxisWeights powered;

    public GetAxisWeightsRe() {
        _T = 1292;
        _CL = "Socket\\Charts__GetAxisWeightsRe";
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

        if(json.has("axis") && !json.isNull("axis")) {
            JSONArray arr = json.optJSONArray("axis");
            for(int i = 0; i < arr.length(); i++) {
                this.axis.add(new AxisWeights(arr.optJSONObject(i)));
            }
        }
        if(json.has("combination") && !json.isNull("combination")) {
            this.combination = new AxisWeights(json.optJSONObject("combination"));
        }
        // isNull is true both for a missing key and for JSON null, so either case leaves noData
        // null. Any other value goes through optBoolean, which gives false when the value cannot
        // be read as a boolean.
        this.noData = json.isNull("noData") ? null : json.optBoolean("noData");
        // A missing or unparseable period becomes 0, and the double is narrowed to float, so 0.1
        // is stored as the nearest float.
        this.period = (float) json.optDouble("period", 0);
        if(json.has("powered") && !json.isNull("powered")) {
            this.powered = new AxisWeights(json.optJSONObject("powered"));
        }
    }

    public GetAxisWeightsRe(JSONObject json) throws Exception {
        _T = 1292;
        _CL = "Socket\\Charts__GetAxisWeightsRe";
        readJson(json);
    }
}
