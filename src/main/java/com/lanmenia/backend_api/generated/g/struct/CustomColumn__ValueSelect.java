/*
 * Reads a select-type custom column value as one string, after the base name and type, with the
 * tag checked against 1243.
 */
package com.lanmenia.backend_api.generated.g.struct;

import org.json.JSONObject;

public class CustomColumn__ValueSelect extends CustomColumn__Value {
    public boolean noCheck = false;
    public String value;

    public CustomColumn__ValueSelect(JSONObject data) throws Exception {
        super();
        // Prevents the base check from comparing the incoming 1243 with the 1237 still in _T.
        super.noCheck = true;
        super.populate(data);
        this._T = 1243;
        this._CL = "G__CustomColumn__ValueSelect";
        // Runs the real tag check once _T is 1243, and reads value.
        populate(data);
    }


    @Override
    public void populate(JSONObject data) {
        if (data == null)
            return;
        try {
        if (!noCheck)
            if (data.has("_t") && data.optInt("_t") != this._T)
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        // The selected option arrives as a single string. A missing or null key leaves it null.
        if (data.has("value") && !data.isNull("value"))
            this.value = data.optString("value", null);
        } catch (Throwable e) {
            // Passes the tag-check Exception through unwrapped, since this override declares no
            // checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
