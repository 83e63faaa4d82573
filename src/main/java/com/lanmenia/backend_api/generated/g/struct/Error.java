/*
 * Reads an API error's code, field and message from JSON, checked against tag 2283. fromJson
 * returns an Error only when "_t" is exactly 2283 and null otherwise. The constructor, by
 * contrast, also accepts data with no "_t" at all.
 */
package com.lanmenia.backend_api.generated.g.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Error extends ApiStruct {
    public boolean noCheck = false;
    public Integer code;

    public String field;

    public String message;


    public Error(JSONObject data) throws Exception {
        super();
        this._T = 2283;
        this._CL = "G__Error";
        populate(data);
    }

    /**
     * For example, {"_t":2283,"code":5} gives an Error with code 5, while the same object without
     * "_t" gives null.
     */
    static public Error fromJson(JSONObject data) throws Exception {
        Error result = null;
        if (data == null || !data.has("_t"))
            return null;
        switch (data.optInt("_t")) {
            case 2283:
                result = new Error(data);
                break;
        }
        return result;
    }


    public void populate(JSONObject data) throws Exception {
        if (data == null)
            return;
        if (!noCheck)
            if (data.has("_t") && data.optInt("_t") != this._T)
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        // A missing or null code gives null, and a present non-numeric code gives 0.
        this.code = data.isNull("code") ? null : data.optInt("code");
        if (data.has("field") && !data.isNull("field"))
            this.field = data.optString("field", null);
        if (data.has("message") && !data.isNull("message"))
            this.message = data.optString("message", null);
    }

}
