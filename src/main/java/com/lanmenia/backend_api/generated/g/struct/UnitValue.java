/*
 * Reads a numeric value from JSON together with its unit, labels and formatted text, after
 * checking "_t" against 2282.
 */
package com.lanmenia.backend_api.generated.g.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class UnitValue extends ApiStruct {
    public boolean noCheck = false;
    public String formatted;

    public String label;

    public String labelShort;

    public String unit;

    public Float value;


    public UnitValue(JSONObject data) throws Exception {
        super();
        this._T = 2282;
        this._CL = "G__UnitValue";
        populate(data);
    }

    public void populate(JSONObject data) throws Exception {
        if (data == null)
            return;
        if (!noCheck)
            if (data.has("_t") && data.optInt("_t") != this._T)
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        // String keys are copied only when present and non-null, so earlier values are kept
        // otherwise.
        if (data.has("formatted") && !data.isNull("formatted"))
            this.formatted = data.optString("formatted", null);
        if (data.has("label") && !data.isNull("label"))
            this.label = data.optString("label", null);
        if (data.has("labelShort") && !data.isNull("labelShort"))
            this.labelShort = data.optString("labelShort", null);
        if (data.has("unit") && !data.isNull("unit"))
            this.unit = data.optString("unit", null);
        // optDouble gives 0.0 when value is missing or not numeric, so value is never null. For
        // example, {"value":"abc"} leaves value at 0.0. The double is narrowed to float.
        this.value = (float)data.optDouble("value", 0.0f);
    }

}
