/*
 * Reads a date-type custom column value, keeping the value as a string, and checks the subclass
 * tag against 1240 after the base name and type are read.
 */
package com.lanmenia.backend_api.generated.g.struct;

import org.json.JSONObject;

public class CustomColumn__ValueDate extends CustomColumn__Value {
    public boolean noCheck = false;
    public String value;

    public CustomColumn__ValueDate(JSONObject data) throws Exception {
        super();
        // Turns off the base check, which would otherwise compare the incoming 1240 tag with the
        // 1237 still in _T.
        super.noCheck = true;
        super.populate(data);
        this._T = 1240;
        this._CL = "G__CustomColumn__ValueDate";
        // Runs this class's populate now that _T is 1240, so a mismatched "_t" throws here.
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

        // The string is kept as sent, with no date parsing. A missing or null key leaves value
        // unset.
        if (data.has("value") && !data.isNull("value"))
            this.value = data.optString("value", null);
        } catch (Throwable e) {
            // Lets the checked Exception leave a method that declares none, keeping its original
            // type.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
