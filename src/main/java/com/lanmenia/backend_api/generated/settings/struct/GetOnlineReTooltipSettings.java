/*
 * Reads one tooltip entry, type code 1134, which pairs an object field key with a display name and
 * an enabled flag. GetOnlineRe builds one per element of tooltipSettings.
 */
package com.lanmenia.backend_api.generated.settings.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class GetOnlineReTooltipSettings extends ApiStruct{

    public GetOnlineReTooltipSettings(JSONObject jsonData) throws Exception {
        this._T = 1134;
        this._CL = "Settings__GetOnlineReTooltipSettings";

        fillFromJson(jsonData);
    }

    // Skip the "_t" type code check
    public boolean noCheck = false;

    /**
     * *If enabled, item is visible in tooltip [isEnabled]
     */
    public Boolean isEnabled;

    /**
     * *Object field [key]
     */
    public String key;

    /**
     * *Object property name [name]
     */
    public String name;


    public void fillFromJson(JSONObject jsonData) throws Exception {
        if(jsonData == null)return;

        if (!this.noCheck && jsonData.has("_t") && jsonData.optInt("_t") != this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");

        // An absent or null isEnabled becomes null, not false. optBoolean accepts a string such as
        // "true", and any other non-boolean value reads as false.
        isEnabled = jsonData.isNull("isEnabled") ? null : jsonData.optBoolean("isEnabled");

        // key and name are only assigned when present, so a reused instance keeps its old values
        // for keys missing from the payload.
        if (jsonData.has("key") && !jsonData.isNull("key")) {
            key = jsonData.optString("key", null);
        }

        if (jsonData.has("name") && !jsonData.isNull("name")) {
            name = jsonData.optString("name", null);
        }


    }
}
