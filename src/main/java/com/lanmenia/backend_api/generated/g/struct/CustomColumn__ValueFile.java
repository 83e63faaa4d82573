/*
 * Reads a file-type custom column value with title, url and value strings on top of the base name
 * and type. The constructor first reads the base fields with the base check off. It then sets the
 * tag to 1241 and runs its own populate, which checks "_t" against that tag.
 */
package com.lanmenia.backend_api.generated.g.struct;

import org.json.JSONObject;

public class CustomColumn__ValueFile extends CustomColumn__Value {
    public boolean noCheck = false;
    public String title;
    public String url;
    public String value;

    public CustomColumn__ValueFile(JSONObject data) throws Exception {
        super();
        // Without this, the base populate would compare the data's 1241 tag with the 1237 left by
        // super() and throw.
        super.noCheck = true;
        super.populate(data);
        this._T = 1241;
        this._CL = "G__CustomColumn__ValueFile";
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

        // Each of the three keys is copied only when present and non-null, so repeated populate
        // calls do not clear earlier strings.
        if (data.has("title") && !data.isNull("title"))
            this.title = data.optString("title", null);
        if (data.has("url") && !data.isNull("url"))
            this.url = data.optString("url", null);
        if (data.has("value") && !data.isNull("value"))
            this.value = data.optString("value", null);
        } catch (Throwable e) {
            // sneakyThrow rethrows the original exception unchanged, since this override cannot
            // declare checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
