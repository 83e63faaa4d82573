/*
 * Reads one on/off step of a Switch: the off and on locations parsed by Coord and the matching
 * integer times. It has the same shape as GetSwitchesReItem but reads offLoc and onLoc instead of
 * offPosition and onPosition.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class SwitchItem extends ApiStruct {
    public Coord offLoc;
    public Integer offTime;
    public Coord onLoc;
    public Integer onTime;

    public SwitchItem() {
        // This class shares type code 1188 with GetSwitchesReItem, so the "_t" check cannot tell
        // the two apart.
        _T = 1188;
        _CL = "Socket\\Routes__SwitchItem";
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

        if(json.has("offLoc") && !json.isNull("offLoc")) {
            this.offLoc = new Coord(json.optJSONObject("offLoc"));
        }
        this.offTime = json.optInt("offTime");
        if(json.has("onLoc") && !json.isNull("onLoc")) {
            this.onLoc = new Coord(json.optJSONObject("onLoc"));
        }
        // Absent or non-numeric times become 0, not null.
        this.onTime = json.optInt("onTime");
    }

    public SwitchItem(JSONObject json) throws Exception {
        _T = 1188;
        _CL = "Socket\\Routes__SwitchItem";
        readJson(json);
    }
}
