/*
 * Reads one switch group: a Switcher describing the switch and a list of GetSwitchesReItem steps.
 * This class is the value type of the map in GetSwitchesRe.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetSwitchesReSwitch extends ApiStruct {
    public List<GetSwitchesReItem> items = new ArrayList<>();
    public Switcher switcher;

    public GetSwitchesReSwitch() {
        _T = 1630;
        _CL = "Socket\\Routes__GetSwitchesReSwitch";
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
                // Steps are appended in JSON order. A non-object element becomes null and gives a
                // step with every field null, because GetSwitchesReItem returns early on null.
                this.items.add(new GetSwitchesReItem(arr.optJSONObject(i)));
            }
        }
        if(json.has("switcher") && !json.isNull("switcher")) {
            // An absent or null switcher leaves the field null, so callers need to check it before
            // use.
            this.switcher = new Switcher(json.optJSONObject("switcher"));
        }
    }

    public GetSwitchesReSwitch(JSONObject json) throws Exception {
        _T = 1630;
        _CL = "Socket\\Routes__GetSwitchesReSwitch";
        readJson(json);
    }
}
