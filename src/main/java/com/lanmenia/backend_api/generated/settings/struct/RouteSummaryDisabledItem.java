/*
 * Holds one route summary entry by name, type code 1616, which can be read from a settings payload
 * and written back through toJson. UpdateOnlineUserSettings serializes a list of these.
 */
package com.lanmenia.backend_api.generated.settings.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteSummaryDisabledItem extends ApiStruct{

    public RouteSummaryDisabledItem(JSONObject jsonData) throws Exception {
        this._T = 1616;
        this._CL = "Settings__RouteSummaryDisabledItem";

        fillFromJson(jsonData);
    }

    // Skip the "_t" type code check
    public boolean noCheck = false;

    /**
     * *summary [name]
     */
    public String name;


    @Override
    public JSONObject toJson() throws JSONException {

        JSONObject data = super.toJson();
        JSONObject ret = data;
        data.put("_t", _T);
        // A null name is dropped by org.json's put, so the key is left out of the output.
        data.put("name", name);

        return ret;
    }

    public void fillFromJson(JSONObject jsonData) throws Exception {
        if(jsonData == null)return;

        // Rejects a payload tagged with another code, such as 1617 from a chart item, whose shape
        // is otherwise the same single name field.
        if (!this.noCheck && jsonData.has("_t") && jsonData.optInt("_t") != this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");

        if (jsonData.has("name") && !jsonData.isNull("name")) {
            name = jsonData.optString("name", null);
        }


    }
}
