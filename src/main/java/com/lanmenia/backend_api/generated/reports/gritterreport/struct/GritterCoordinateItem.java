/*
 * Builds a coordinate entry from JSON in two passes: the parent Position's populate runs first,
 * then the override here checks the "_t" tag against 2159 and reads the "gmt" string and the
 * nested "gritter" object, which it hands to GritterDataItem. A type mismatch reaches the caller
 * as the original checked Exception, unwrapped.
 */
package com.lanmenia.backend_api.generated.reports.gritterreport.struct;

import com.lanmenia.backend_api.generated.g.struct.Position;

import org.json.JSONObject;

public class GritterCoordinateItem extends Position {

    /**
     * Hides the parent's flag of the same name; the constructor sets only the parent's copy, so
     * this one stays false and the override below still checks "_t".
     */
    public boolean noCheck = false;


    public GritterCoordinateItem(JSONObject v) throws Exception {
        super.noCheck = true;
        super.populate(v);
        _T = 2159;
        _CL = "Reports\\GritterReport__GritterCoordinateItem";
        populate(v);
    }

    @Override
    public void populate(JSONObject v) {
        try {
            if (v == null) {return;}
            if (!this.noCheck && v.has("_t") && v.optInt("_t") != _T) {throw new Exception("Undefined type " +  _T + "; Check your API SDK version!!!");}
            if (v.has("gmt") && !v.isNull("gmt")) {
                this.gmt = v.optString("gmt", null);
            }
            if (v.has("gritter") && !v.isNull("gritter")) {
                this.gritter = new GritterDataItem(v.optJSONObject("gritter"));
            }

        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    public String gmt;
    public GritterDataItem gritter;


}
