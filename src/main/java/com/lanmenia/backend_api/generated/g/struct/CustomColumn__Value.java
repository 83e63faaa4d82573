/*
 * Decodes a custom column value from a JSON object into name and type strings, and picks one of
 * seven value subclasses from the numeric "_t" tag. fromJson is the entry point: it reads "_t",
 * builds the matching class, and each constructor fills fields through populate. populate rejects
 * an object whose "_t" is present but differs from this instance's tag, unless noCheck is set. The
 * subclasses set noCheck while the base fields are read.
 */
package com.lanmenia.backend_api.generated.g.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class CustomColumn__Value extends ApiStruct {
    /**
     * When true, populate skips the "_t" tag check. Subclass constructors set it before the base
     * fields are read, while _T still holds 1237.
     */
    public boolean noCheck = false;
    public String name;

    public String type;

    /**
     * Leaves every field unset, because only the JSON constructor runs populate.
     */
    public CustomColumn__Value() {
        super();
        this._T = 1237;
        this._CL = "G__CustomColumn__Value";
    }
    public CustomColumn__Value(JSONObject data) throws Exception {
        super();
        this._T = 1237;
        this._CL = "G__CustomColumn__Value";
        populate(data);
    }

    /**
     * Returns null when data is null, lacks "_t", or carries a tag not listed below. For example,
     * {"_t":1240} yields a CustomColumn__ValueDate.
     */
    static public CustomColumn__Value fromJson(JSONObject data) throws Exception {
        CustomColumn__Value result = null;
        if (data == null || !data.has("_t"))
            return null;
        switch (data.optInt("_t")) {
            case 1237:
                result = new CustomColumn__Value(data);
                break;
            case 1244:
                return new CustomColumn__ValueHyperlink(data);
            case 1240:
                return new CustomColumn__ValueDate(data);
            case 1239:
                return new CustomColumn__ValueText(data);
            case 1241:
                return new CustomColumn__ValueFile(data);
            case 1243:
                return new CustomColumn__ValueSelect(data);
            case 1245:
                return new CustomColumn__ValueCheckbox(data);
            case 1242:
                return new CustomColumn__ValueImage(data);
        }
        return result;
    }


    public void populate(JSONObject data) throws Exception {
        if (data == null)
            return;
        // A missing "_t" passes the check, and only a present, different tag throws. The message
        // names the expected tag, not the received one.
        if (!noCheck)
            if (data.has("_t") && data.optInt("_t") != this._T)
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        // An absent or JSON-null key leaves the field untouched, so a second populate call keeps
        // earlier values. optString turns non-string values into their string form.
        if (data.has("name") && !data.isNull("name"))
            this.name = data.optString("name", null);
        if (data.has("type") && !data.isNull("type"))
            this.type = data.optString("type", null);
    }

}
