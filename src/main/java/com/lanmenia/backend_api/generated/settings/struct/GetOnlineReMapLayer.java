/*
 * Reads the map layer choice, type code 1039, as two string lists: the available options and the
 * selected entries. Unlike GetOnlineReMapType, whose selection is a single string, selected here
 * is a list.
 */
package com.lanmenia.backend_api.generated.settings.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetOnlineReMapLayer extends ApiStruct{

    public GetOnlineReMapLayer(JSONObject jsonData) throws Exception {
        this._T = 1039;
        this._CL = "Settings__GetOnlineReMapLayer";

        fillFromJson(jsonData);
    }

    // Skip the "_t" type code check
    public boolean noCheck = false;

    public List<String> options = new ArrayList<>();

    public List<String> selected = new ArrayList<>();


    public void fillFromJson(JSONObject jsonData) throws Exception {
        if(jsonData == null)return;

        if (!this.noCheck && jsonData.has("_t") && jsonData.optInt("_t") != this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");

        if (jsonData.has("options") && !jsonData.isNull("options")) {
            JSONArray jsonArray = jsonData.optJSONArray("options");
            for(int i=0;i<jsonArray.length();i++){
                // optString with a null default stores a Java null for a JSON null element and the
                // string form of any other value, so 3 becomes "3".
                this.options.add(jsonArray.optString(i, null));
            }
        }

        if (jsonData.has("selected") && !jsonData.isNull("selected")) {
            JSONArray jsonArray = jsonData.optJSONArray("selected");
            // Selected entries are copied as given and are not checked against options.
            for(int i=0;i<jsonArray.length();i++){
                this.selected.add(jsonArray.optString(i, null));
            }
        }


    }
}
