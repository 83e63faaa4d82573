/*
 * Extends a position with an address string, a gmt string and a stop flag. The constructor first
 * reads the base position fields with the base check off, because _T still holds 1000. It then
 * sets the tag to 1831 and runs its own populate, which checks "_t" against 1831.
 */
package com.lanmenia.backend_api.generated.g.struct;

import org.json.JSONObject;

public class PositionAddress extends Position {
    public boolean noCheck = false;
    public String address;

    public String gmt;

    public Boolean isStop;

    public PositionAddress(JSONObject data) throws Exception {
        super();
        super.noCheck = true;
        // Calls Position.populate directly, so altitude, coords, direction and speed are read
        // before this class's fields.
        super.populate(data);
        this._T = 1831;
        this._CL = "G__PositionAddress";
        // Now dispatches to this class's populate, with the tag check against 1831.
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

        if (data.has("address") && !data.isNull("address"))
            this.address = data.optString("address", null);
        if (data.has("gmt") && !data.isNull("gmt"))
            this.gmt = data.optString("gmt", null);
        // A missing or null isStop gives null.
        this.isStop = data.isNull("isStop") ? null : data.optBoolean("isStop");
        } catch (Throwable e) {
            // Rethrows the tag-check Exception as is, since this override declares no checked
            // exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
