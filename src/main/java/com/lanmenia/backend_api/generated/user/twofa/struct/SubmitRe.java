/*
 * Parses the JSON reply to a two-factor code submission into a success flag, an optional error and
 * an optional redirect target. The expected tag is set before parsing, and fields are read only
 * after the "_t" check passes.
 */
package com.lanmenia.backend_api.generated.user.twofa.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class SubmitRe extends ApiStruct {
    
    public Boolean success;
    public com.lanmenia.backend_api.generated.g.struct.Error error;
    public String redirectTo;
    public boolean noCheck = false;
    
    public SubmitRe(JSONObject json) {
        super();
        _T = 2661;
        _CL = "User\\Twofa__SubmitRe";
        fromJson(json);
    }

    public void fromJson(JSONObject json) {
        try {
            if (json == null) {
                return;
            }

            if (!noCheck) {
                if (json.has("_t")) {
                    if (json.optInt("_t") != _T) {
                        throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
                    }
                }
            }

            if ((json.has("error")) && (!json.isNull("error"))) {
                this.error = new com.lanmenia.backend_api.generated.g.struct.Error(json.optJSONObject("error"));
            }
            
            if ((json.has("redirectTo")) && (!json.isNull("redirectTo"))) {
                this.redirectTo = json.optString("redirectTo", null);
            }
            
            // Reset to null first, so a repeated fromJson call without "success" does not keep a
            // stale value. {"success": true} gives true, {"success": false} gives false, and an
            // absent key gives null.
            this.success = null;
            if (!json.isNull("success")) {
                this.success = json.optBoolean("success");
            }
        } catch (Throwable t) {
            // A failure while wrapping error propagates unchecked, and any fields assigned before
            // it keep their values.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
