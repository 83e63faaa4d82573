/*
 * Reads an image-type custom column value with title, url and value strings. The base name and
 * type are read with the base check off. The tag is then set to 1242 and this class's populate
 * checks "_t" against it.
 */
package com.lanmenia.backend_api.generated.g.struct;

import org.json.JSONObject;

public class CustomColumn__ValueImage extends CustomColumn__Value {
    public boolean noCheck = false;
    public String title;
    public String url;
    public String value;


    public CustomColumn__ValueImage(JSONObject data) throws Exception {
        super();
        // Keeps the base populate from throwing on data tagged 1242 while _T still reads 1237.
        super.noCheck = true;
        super.populate(data);
        this._T = 1242;
        this._CL = "G__CustomColumn__ValueImage";
        // Only this call checks the tag, now that _T is 1242.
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

        // Each string stays as sent, and a missing or null key leaves the field null.
        if (data.has("title") && !data.isNull("title"))
            this.title = data.optString("title", null);
        if (data.has("url") && !data.isNull("url"))
            this.url = data.optString("url", null);
        if (data.has("value") && !data.isNull("value"))
            this.value = data.optString("value", null);
        } catch (Throwable e) {
            // Rethrows the original exception type, because this override cannot declare the
            // checked Exception.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
