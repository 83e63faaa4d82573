/*
 * Reads one on/off step of a switch: two positions parsed by Coord and two integer times.
 * GetSwitchesReSwitch builds one of these for each element of its "items" array.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class GetSwitchesReItem extends ApiStruct {
    public Coord offPosition;
    public Integer offTime;
    public Coord onPosition;
    public Integer onTime;

    public GetSwitchesReItem() {
        // SwitchItem uses the same code, 1188, so the "_t" check accepts JSON tagged for either
        // class.
        _T = 1188;
        _CL = "Socket\\Routes__GetSwitchesReItem";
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

        if(json.has("offPosition") && !json.isNull("offPosition")) {
            this.offPosition = new Coord(json.optJSONObject("offPosition"));
        }
        // Missing or non-numeric times read as 0, so offTime and onTime are never null after a
        // read, while the positions stay null when absent.
        this.offTime = json.optInt("offTime");
        if(json.has("onPosition") && !json.isNull("onPosition")) {
            this.onPosition = new Coord(json.optJSONObject("onPosition"));
        }
        this.onTime = json.optInt("onTime");
    }

    public GetSwitchesReItem(JSONObject json) throws Exception {
        _T = 1188;
        _CL = "Socket\\Routes__GetSwitchesReItem";
        readJson(json);
    }
}
