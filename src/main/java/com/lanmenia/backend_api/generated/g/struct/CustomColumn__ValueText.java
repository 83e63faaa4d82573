/*
 * Reads a text-type custom column value as one string, after the base name and type, with the tag
 * checked against 1239.
 */
package com.lanmenia.backend_api.generated.g.struct;

import org.json.JSONObject;

public class CustomColumn__ValueText extends CustomColumn__Value {
    public boolean noCheck = false;
    public String value;

    public CustomColumn__ValueText(JSONObject data) throws Exception {
        super();
        // Prevents the base check from throwing on data tagged 1239 while _T still reads 1237.
        super.noCheck = true;
        super.populate(data);
        this._T = 1239;
        this._CL = "G__CustomColumn__ValueText";
        // Second populate, now checked against 1239, which fills value.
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

        // Non-string JSON values such as numbers come out in their string form through optString.
        if (data.has("value") && !data.isNull("value"))
            this.value = data.optString("value", null);
        } catch (Throwable e) {
            // Keeps the original exception type while leaving a method without a throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
