/*
 * Fills a location search result from JSON: the JSON constructor sets the type code and class
 * label, then readJson checks any "_t" tag against that code before copying the address text and
 * building a nested Point from the "point" object.
 */
package com.lanmenia.backend_api.generated.locationservice.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.Point;

import org.json.JSONObject;

public class SearchItem extends ApiStruct {
    public String address;
    public Point point;

    public SearchItem() {
        _T = 1094;
        _CL = "LocationService__SearchItem";
    }
    public boolean noCheck = false;

    @Override
    public void readJson(JSONObject json) throws Exception {
        // A null object is ignored, so every field keeps its current value.
        if (json == null) return;
        if(!noCheck)
        {if(json.has("_t")){
            int t = json.optInt("_t");
            if(t != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }}

        // An absent or JSON-null key skips the assignment, so the field keeps its prior value,
        // which is null on a fresh object.
        if(json.has("address") && !json.isNull("address")) {
            this.address = json.optString("address", null);
        }
        if(json.has("point") && !json.isNull("point")) {
            this.point = new Point(json.optJSONObject("point"));
        }
    }

    public SearchItem(JSONObject json) throws Exception {
        _T = 1094;
        _CL = "LocationService__SearchItem";
        readJson(json);
    }
}
