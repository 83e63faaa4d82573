/*
 * Wraps a list of ObjectGlobal records read from the "items" array, each built by the ObjectGlobal
 * JSON constructor, which runs its own "_t" check against its own code. An absent or JSON-null
 * "items" leaves the list empty on a fresh object.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetObjectsGlobalRe extends ApiStruct {
    public List<ObjectGlobal> items = new ArrayList<>();

    public GetObjectsGlobalRe() {
        _T = 1180;
        _CL = "Socket\\Routes__GetObjectsGlobalRe";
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
                // A non-object element arrives as null, so ObjectGlobal returns early and the list
                // holds a record whose encoded, name, id and square are all null.
                this.items.add(new ObjectGlobal(arr.optJSONObject(i)));
            }
        }
    }

    public GetObjectsGlobalRe(JSONObject json) throws Exception {
        _T = 1180;
        _CL = "Socket\\Routes__GetObjectsGlobalRe";
        readJson(json);
    }
}
