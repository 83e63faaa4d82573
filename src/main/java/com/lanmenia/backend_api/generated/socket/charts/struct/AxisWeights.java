/*
 * Holds one named series of integer weights with an "aid" number, read from JSON. GetAxisWeightsRe
 * builds one per axis and one each for its combined and powered series.
 */
package com.lanmenia.backend_api.generated.socket.charts.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AxisWeights extends ApiStruct {
    public Integer aid;
    public String name;
    public List<Integer> weights = new ArrayList<>();

    public AxisWeights() {
        _T = 1291;
        _CL = "Socket\\Charts__AxisWeights";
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

        // An absent or non-numeric aid reads as 0.
        this.aid = json.optInt("aid");
        if(json.has("name") && !json.isNull("name")) {
            this.name = json.optString("name", null);
        }
        if(json.has("weights") && !json.isNull("weights")) {
            JSONArray arr = json.optJSONArray("weights");
            for(int i = 0; i < arr.length(); i++) {
                // optInt turns a null or non-numeric element into 0, so the list keeps the length
                // of the JSON array; for example, [5, null, "x"] gives [5, 0, 0].
                this.weights.add(arr.optInt(i));
            }
        }
    }

    public AxisWeights(JSONObject json) throws Exception {
        _T = 1291;
        _CL = "Socket\\Charts__AxisWeights";
        readJson(json);
    }
}
