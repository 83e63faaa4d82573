/*
 * Reads a checkbox-type custom column value: the base name and type plus a nullable Boolean value,
 * with the tag checked against 1245.
 */
package com.lanmenia.backend_api.generated.g.struct;

import org.json.JSONObject;

public class CustomColumn__ValueCheckbox extends CustomColumn__Value {
    public boolean noCheck = false;
    public Boolean value;

    public CustomColumn__ValueCheckbox(JSONObject data) throws Exception {
        super();
        // Needed because _T still holds 1237 here, so the base check would throw on data tagged
        // 1245. This sets the base class's flag, not the field declared above.
        super.noCheck = true;
        super.populate(data);
        this._T = 1245;
        this._CL = "G__CustomColumn__ValueCheckbox";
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

        // isNull is also true for a missing key, so value becomes null unless the key holds
        // something. A value that is neither a boolean nor a boolean string reads as false.
        this.value = data.isNull("value") ? null : data.optBoolean("value");
        } catch (Throwable e) {
            // The override declares no checked exceptions, so the tag-check Exception is rethrown
            // unchanged through sneakyThrow instead of being wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        // The cast to T is erased at runtime, so the checked exception escapes as is. The
        // RuntimeException return type only lets callers write throw; this method never returns
        // normally.
        throw (T) e;
    }

}
