/*
 * Reads a filtered, sorted page of cars: a count, plus an "items" array whose elements each become
 * a Basic through that class's JSON constructor. The count is read separately from the array, so
 * nothing here ties it to the number of items.
 */
package com.lanmenia.backend_api.generated.socket.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterSortRe extends ApiStruct {
    public Integer count;
    public List<Basic> items = new ArrayList<>();

    public FilterSortRe() {
        _T = 1199;
        _CL = "Socket\\Cars__FilterSortRe";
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

        this.count = json.optInt("count");
        if(json.has("items") && !json.isNull("items")) {
            JSONArray arr = json.optJSONArray("items");
            for(int i = 0; i < arr.length(); i++) {
                // A non-object element arrives as null, and Basic then returns early, so the list
                // gains a Basic whose fields are unset except for its empty switches list.
                this.items.add(new Basic(arr.optJSONObject(i)));
            }
        }
    }

    public FilterSortRe(JSONObject json) throws Exception {
        _T = 1199;
        _CL = "Socket\\Cars__FilterSortRe";
        readJson(json);
    }
}
