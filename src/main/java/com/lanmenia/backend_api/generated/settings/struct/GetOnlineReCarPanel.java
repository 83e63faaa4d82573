/*
 * Reads one car panel entry, type code 1043, which GetOnlineRe builds for each element of its
 * carPanels array.
 */
package com.lanmenia.backend_api.generated.settings.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class GetOnlineReCarPanel extends ApiStruct{

    public GetOnlineReCarPanel(JSONObject jsonData) throws Exception {
        this._T = 1043;
        this._CL = "Settings__GetOnlineReCarPanel";

        fillFromJson(jsonData);
    }

    // Skip the "_t" type code check
    public boolean noCheck = false;

    public Boolean canHide;

    /**
     * *default order [defaultOrder]
     */
    public Integer defaultOrder;

    /**
     * *panel [id]
     */
    public String id;

    public Boolean isEnabled;

    public Integer userOrder;


    public void fillFromJson(JSONObject jsonData) throws Exception {
        if(jsonData == null)return;

        if (!this.noCheck && jsonData.has("_t") && jsonData.optInt("_t") != this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");

        // isNull is true for a missing key as well as for JSON null, so an absent canHide becomes
        // null rather than false. The same pattern sets isEnabled and userOrder.
        canHide = jsonData.isNull("canHide") ? null : jsonData.optBoolean("canHide");

        // defaultOrder has no null guard: optInt yields 0 when the key is missing, null or not
        // numeric. A stored 0 can therefore also mean the value was absent.
        defaultOrder = jsonData.optInt("defaultOrder");

        if (jsonData.has("id") && !jsonData.isNull("id")) {
            id = jsonData.optString("id", null);
        }

        isEnabled = jsonData.isNull("isEnabled") ? null : jsonData.optBoolean("isEnabled");

        userOrder = jsonData.isNull("userOrder") ? null : jsonData.optInt("userOrder");


    }
}
