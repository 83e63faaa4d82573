/*
 * Wraps the list of toll roads read from the "items" array, passing each element to the TollRoad
 * JSON constructor in array order.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetTollRoadsRe extends ApiStruct {
    public List<TollRoad> items = new ArrayList<>();

    public GetTollRoadsRe() {
        _T = 1193;
        _CL = "Socket\\Routes__GetTollRoadsRe";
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

        // An absent or JSON-null "items" adds nothing, so a fresh object keeps an empty list
        // rather than null; a repeated readJson appends after the existing entries.
        if(json.has("items") && !json.isNull("items")) {
            JSONArray arr = json.optJSONArray("items");
            for(int i = 0; i < arr.length(); i++) {
                this.items.add(new TollRoad(arr.optJSONObject(i)));
            }
        }
    }

    public GetTollRoadsRe(JSONObject json) throws Exception {
        _T = 1193;
        _CL = "Socket\\Routes__GetTollRoadsRe";
        // The code is set first because readJson's check compares "_t" against it.
        readJson(json);
    }
}
