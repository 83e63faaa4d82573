/*
 * Parses one reefer alarm, a name and a numeric type, after checking the "_t" type code 1128.
 */
package com.lanmenia.backend_api.generated.carrier.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class ReeferAlarm extends ApiStruct {

    public String name;

    public Integer type;

    public boolean noCheck = false;

    public ReeferAlarm(JSONObject json) throws Exception {
        this._T = 1128;
        this._CL = "Carrier__ReeferAlarm";
        this.readJson(json);
    }

    public void readJson(JSONObject parent) throws Exception {
        if (parent==null)
            return;
        if (!noCheck && parent.has("_t") && parent.optInt("_t")!=_T)
            throw new Exception("Undefined type "+_T+"; Check your API SDK version!!!");

        if (parent.has("name") && !parent.isNull("name"))
            this.name = parent.optString("name", null);

        // type is 0 when missing or non-numeric, so it cannot be told apart from an explicit 0. It
        // is set only when the JSON object itself is not null.
        this.type = parent.optInt("type");
    }

}
