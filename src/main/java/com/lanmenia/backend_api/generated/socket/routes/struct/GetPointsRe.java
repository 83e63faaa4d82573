/*
 * Reads route points and stops from two separate arrays, "items" and "stops", turning each element
 * into a Point or a Stop through its JSON constructor. Both lists start empty and are only
 * appended to, so an absent array leaves its list empty and a second readJson adds to what is
 * already held.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetPointsRe extends ApiStruct {
    public List<Point> items = new ArrayList<>();
    public List<Stop> stops = new ArrayList<>();

    public GetPointsRe() {
        _T = 1143;
        _CL = "Socket\\Routes__GetPointsRe";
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

        if(json.has("items") && !json.isNull("items")) {
            JSONArray arr = json.optJSONArray("items");
            for(int i = 0; i < arr.length(); i++) {
                // Point here resolves to this package's class, not the Point that SearchItem
                // imports.
                this.items.add(new Point(arr.optJSONObject(i)));
            }
        }
        if(json.has("stops") && !json.isNull("stops")) {
            JSONArray arr = json.optJSONArray("stops");
            for(int i = 0; i < arr.length(); i++) {
                // A non-object element reaches Stop as null, which yields a Stop with null coord,
                // start and end.
                this.stops.add(new Stop(arr.optJSONObject(i)));
            }
        }
    }

    public GetPointsRe(JSONObject json) throws Exception {
        _T = 1143;
        _CL = "Socket\\Routes__GetPointsRe";
        readJson(json);
    }
}
