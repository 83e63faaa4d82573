/*
 * Reads a map of switch groups keyed by a long, and accepts "switches" either as an object keyed
 * by numeric strings or as an array. Each value becomes a GetSwitchesReSwitch.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetSwitchesRe extends ApiStruct {
    public Map<Long, GetSwitchesReSwitch> switches = new HashMap<>();

    public GetSwitchesRe() {
        _T = 1184;
        _CL = "Socket\\Routes__GetSwitchesRe";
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

        if(json.has("switches") && !json.isNull("switches")) {
            // Any other value type, such as a number or a string, is skipped, and the map stays as
            // it was.
            Object obj = json.opt("switches");
            if(obj instanceof JSONObject) {
                JSONObject jobj = (JSONObject)obj;
                Iterator<String> keys = jobj.keys();
                while(keys.hasNext()) {
                    String ko = keys.next();
                    // Each key must parse as a long: {"17": {...}} stores key 17, while a key such
                    // as "a" throws NumberFormatException out of readJson. An existing entry with
                    // the same key is replaced.
                    this.switches.put(Long.parseLong(ko), new GetSwitchesReSwitch(jobj.optJSONObject(ko)));
                }
            } else if(obj instanceof JSONArray) {
                JSONArray jobj = (JSONArray)obj;
                for(int i = 0; i < jobj.length(); i++) {
                    // Array positions serve as keys, so a two-element array gives keys 0 and 1.
                    this.switches.put((long)i, new GetSwitchesReSwitch(jobj.optJSONObject(i)));
                }
            }
        }
    }

    public GetSwitchesRe(JSONObject json) throws Exception {
        _T = 1184;
        _CL = "Socket\\Routes__GetSwitchesRe";
        readJson(json);
    }
}
