/*
 * Reads the selected custom map layers, type code 2234, as a list of integers for GetOnlineRe's
 * mapCustomLayers field.
 */
package com.lanmenia.backend_api.generated.settings.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetOnlineReCustomMapLayers extends ApiStruct{

    public GetOnlineReCustomMapLayers(JSONObject jsonData) throws Exception {
        this._T = 2234;
        this._CL = "Settings__GetOnlineReCustomMapLayers";

        fillFromJson(jsonData);
    }

    // Skip the "_t" type code check
    public boolean noCheck = false;

    public List<Integer> selected = new ArrayList<>();


    public void fillFromJson(JSONObject jsonData) throws Exception {
        if(jsonData == null)return;

        if (!this.noCheck && jsonData.has("_t") && jsonData.optInt("_t") != this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");

        if (jsonData.has("selected") && !jsonData.isNull("selected")) {
            JSONArray jsonArray = jsonData.optJSONArray("selected");
            for(int i=0;i<jsonArray.length();i++){
                // optInt converts each element to an int and gives 0 for null or non-numeric
                // entries. For example, ["4","x"] becomes [4, 0].
                this.selected.add(jsonArray.optInt(i));
            }
        }


    }
}
