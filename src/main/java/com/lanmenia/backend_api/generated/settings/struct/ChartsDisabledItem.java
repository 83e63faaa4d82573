/*
 * Holds one chart entry by name and converts it both ways: the constructor stamps type code 1617
 * and fills name from the payload, and toJson writes the code back under "_t" together with the
 * name. The same item can be read from a settings response and sent in an update.
 */
package com.lanmenia.backend_api.generated.settings.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONException;
import org.json.JSONObject;

public class ChartsDisabledItem extends ApiStruct{

    public ChartsDisabledItem(JSONObject jsonData) throws Exception {
        this._T = 1617;
        this._CL = "Settings__ChartsDisabledItem";

        fillFromJson(jsonData);
    }

    // Skip the "_t" type code check
    public boolean noCheck = false;

    /**
     * Chart [name]
     */
    public String name;


    @Override
    public JSONObject toJson() throws JSONException {

        JSONObject data = super.toJson();
        JSONObject ret = data;
        // org.json's put removes the key when its value is null, so an item with no name
        // serializes without a "name" entry.
        data.put("_t", _T);
        data.put("name", name);

        return ret;
    }

    public void fillFromJson(JSONObject jsonData) throws Exception {
        if(jsonData == null)return;

        if (!this.noCheck && jsonData.has("_t") && jsonData.optInt("_t") != this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");

        if (jsonData.has("name") && !jsonData.isNull("name")) {
            name = jsonData.optString("name", null);
        }


    }
}
