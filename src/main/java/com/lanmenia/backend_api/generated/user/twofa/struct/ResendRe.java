/*
 * Parses the JSON reply to a two-factor resend into an optional error and receiver plus the
 * counters of resends and seconds left. A "_t" field that differs from the expected tag aborts
 * parsing with an exception before any field is set.
 */
package com.lanmenia.backend_api.generated.user.twofa.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class ResendRe extends ApiStruct {
    
    public Integer resendsLeft;
    public com.lanmenia.backend_api.generated.g.struct.Error error;
    public Integer secondsLeft;
    public String receiver;
    public boolean noCheck = false;
    
    public ResendRe(JSONObject json) {
        super();
        _T = 2662;
        _CL = "User\\Twofa__ResendRe";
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

            // Only a present, non-null "error" is wrapped. Otherwise error keeps its prior value,
            // which is null on a fresh object.
            if ((json.has("error")) && (!json.isNull("error"))) {
                this.error = new com.lanmenia.backend_api.generated.g.struct.Error(json.optJSONObject("error"));
            }
            
            if ((json.has("receiver")) && (!json.isNull("receiver"))) {
                this.receiver = json.optString("receiver", null);
            }
            
            // Both counters become 0 when absent or not numeric, so callers cannot tell a missing
            // value from a real 0.
            this.resendsLeft = json.optInt("resendsLeft");
            
            this.secondsLeft = json.optInt("secondsLeft");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
