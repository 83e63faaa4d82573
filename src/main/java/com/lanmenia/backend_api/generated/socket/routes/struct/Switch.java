/*
 * Reads a named switch: an id, the text for its off and on values, and a list of SwitchItem steps.
 * readJson checks the "_t" tag, then reads the id, the steps and the three text fields in that
 * order.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Switch extends ApiStruct {
    public Integer id;
    public List<SwitchItem> items = new ArrayList<>();
    public String name;
    public String value_off;
    public String value_on;

    public Switch() {
        _T = 1187;
        _CL = "Socket\\Routes__Switch";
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

        // A missing or non-numeric id becomes 0.
        this.id = json.optInt("id");
        if(json.has("items") && !json.isNull("items")) {
            JSONArray arr = json.optJSONArray("items");
            for(int i = 0; i < arr.length(); i++) {
                // A non-object element becomes null and yields a SwitchItem with every field null.
                // Steps are appended, so repeated reads accumulate.
                this.items.add(new SwitchItem(arr.optJSONObject(i)));
            }
        }
        if(json.has("name") && !json.isNull("name")) {
            this.name = json.optString("name", null);
        }
        if(json.has("value_off") && !json.isNull("value_off")) {
            // The value_off and value_on keys match the JSON names exactly, and each is copied
            // only when present and not null.
            this.value_off = json.optString("value_off", null);
        }
        if(json.has("value_on") && !json.isNull("value_on")) {
            this.value_on = json.optString("value_on", null);
        }
    }

    public Switch(JSONObject json) throws Exception {
        _T = 1187;
        _CL = "Socket\\Routes__Switch";
        readJson(json);
    }
}
