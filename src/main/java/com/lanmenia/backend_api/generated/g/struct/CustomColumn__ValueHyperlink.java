/*
 * Reads a hyperlink-type custom column value with title, url and value strings. The base name and
 * type are read first with the base check off. The tag is then set to 1244 and this class's
 * populate checks "_t" against it.
 */
package com.lanmenia.backend_api.generated.g.struct;

import org.json.JSONObject;

public class CustomColumn__ValueHyperlink extends CustomColumn__Value {
    public boolean noCheck = false;
    public String title;
    public String url;
    public String value;

    public CustomColumn__ValueHyperlink(JSONObject data) throws Exception {
        super();
        // The base check must be off here because _T is still 1237 while valid data carries 1244.
        super.noCheck = true;
        super.populate(data);
        this._T = 1244;
        this._CL = "G__CustomColumn__ValueHyperlink";
        // Second pass, now with _T at 1244, which reads the link fields and runs the real tag
        // check.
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

        // Strings are copied only for present, non-null keys, and no URL validation takes place.
        if (data.has("title") && !data.isNull("title"))
            this.title = data.optString("title", null);
        if (data.has("url") && !data.isNull("url"))
            this.url = data.optString("url", null);
        if (data.has("value") && !data.isNull("value"))
            this.value = data.optString("value", null);
        } catch (Throwable e) {
            // The checked Exception from the tag check passes out unwrapped, since this override
            // declares no throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
