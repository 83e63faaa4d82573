/*
 * Holds a date-time as two strings, a formatted form and a gmt form, read from and written back to
 * JSON. populate fills them from a JSON object after checking the "_t" tag against 2240. toJson
 * writes the tag and both strings out.
 */
package com.lanmenia.backend_api.generated.g.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONException;
import org.json.JSONObject;

public class DateTime extends ApiStruct {
    public boolean noCheck = false;
    public String formatted;

    public String gmt;

    /**
     * Lets callers build a DateTime to send, with both strings null until set.
     */
    public DateTime() {
        super();
        this._T = 2240;
        this._CL = "G__DateTime";
    }
    public DateTime(JSONObject data) throws Exception {
        super();
        this._T = 2240;
        this._CL = "G__DateTime";
        populate(data);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // After the base output, the tag is written explicitly. A null formatted or gmt removes
        // that key, because org.json drops keys put with null.
        JSONObject result = super.toJson();
        result.put("_t", this._T);
        result.put("formatted", this.formatted);
        result.put("gmt", this.gmt);
        return result;
    }

    public void populate(JSONObject data) throws Exception {
        if (data == null)
            return;
        if (!noCheck)
            if (data.has("_t") && data.optInt("_t") != this._T)
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        // Missing or null keys keep the current value, so a partial object does not clear fields.
        if (data.has("formatted") && !data.isNull("formatted"))
            this.formatted = data.optString("formatted", null);
        if (data.has("gmt") && !data.isNull("gmt"))
            this.gmt = data.optString("gmt", null);
    }

}
