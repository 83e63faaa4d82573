/*
 * Reads the map type choice, type code 1038, as a list of option strings plus one selected string,
 * and fills GetOnlineRe's mapType field.
 */
package com.lanmenia.backend_api.generated.settings.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetOnlineReMapType extends ApiStruct{

    public GetOnlineReMapType(JSONObject jsonData) throws Exception {
        this._T = 1038;
        this._CL = "Settings__GetOnlineReMapType";

        fillFromJson(jsonData);
    }

    // Skip the "_t" type code check
    public boolean noCheck = false;

    public List<String> options = new ArrayList<>();

    public String selected;


    public void fillFromJson(JSONObject jsonData) throws Exception {
        if(jsonData == null)return;

        if (!this.noCheck && jsonData.has("_t") && jsonData.optInt("_t") != this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");

        if (jsonData.has("options") && !jsonData.isNull("options")) {
            JSONArray jsonArray = jsonData.optJSONArray("options");
            for(int i=0;i<jsonArray.length();i++){
                // Repeated fills append to options rather than replacing it.
                this.options.add(jsonArray.optString(i, null));
            }
        }

        if (jsonData.has("selected") && !jsonData.isNull("selected")) {
            // selected is only assigned inside this guard, so it keeps its previous value when the
            // key is absent or null.
            selected = jsonData.optString("selected", null);
        }


    }
}
