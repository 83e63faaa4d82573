/*
 * Holds the state of a two-factor challenge parsed from JSON: the resends, submits and seconds
 * left, the receiver and channel, the responsible contacts, an error object and two flags. The
 * no-argument constructor skips parsing and leaves every field null. The JSON constructor checks
 * the "_t" tag first and then fills the fields.
 */
package com.lanmenia.backend_api.generated.user.twofa.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class GetRe extends ApiStruct {
    
    public Boolean twoFaError;
    public Integer resendsLeft;
    public Integer submitsLeft;
    public Integer secondsLeft;
    public String responsiblePhone;
    public String responsibleEmail;
    public com.lanmenia.backend_api.generated.g.struct.Error error;
    public String receiver;
    public String channel;
    public Boolean userHasPhone;
    /**
     * Stays false while the constructor parses, because field initializers run before the
     * constructor body. Setting it to true only skips the tag check on later fromJson calls.
     */
    public boolean noCheck = false;
    
    public GetRe() {
        super();
        _T = 2658;
        _CL = "User\\Twofa__GetRe";
    }
    
    public GetRe(JSONObject json) {
        super();
        _T = 2658;
        _CL = "User\\Twofa__GetRe";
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
                        // The message reports the expected tag, not the one received.
                        throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
                    }
                }
            }

            if ((json.has("channel")) && (!json.isNull("channel"))) {
                this.channel = json.optString("channel", null);
            }
            
            if ((json.has("error")) && (!json.isNull("error"))) {
                this.error = new com.lanmenia.backend_api.generated.g.struct.Error(json.optJSONObject("error"));
            }
            
            if ((json.has("receiver")) && (!json.isNull("receiver"))) {
                this.receiver = json.optString("receiver", null);
            }
            
            // optInt gives 0 for a missing key, so these counters read 0 rather than null when the
            // reply omits them.
            this.resendsLeft = json.optInt("resendsLeft");
            
            if ((json.has("responsibleEmail")) && (!json.isNull("responsibleEmail"))) {
                this.responsibleEmail = json.optString("responsibleEmail", null);
            }
            
            if ((json.has("responsiblePhone")) && (!json.isNull("responsiblePhone"))) {
                this.responsiblePhone = json.optString("responsiblePhone", null);
            }
            
            this.secondsLeft = json.optInt("secondsLeft");
            
            this.submitsLeft = json.optInt("submitsLeft");
            
            // isNull is true for an absent key as well as for JSON null, so the flag stays null
            // unless a value is present. optBoolean turns a present value that is neither a
            // boolean nor a "true"/"false" string into false.
            this.twoFaError = null;
            if (!json.isNull("twoFaError")) {
                this.twoFaError = json.optBoolean("twoFaError");
            }
            
            this.userHasPhone = null;
            if (!json.isNull("userHasPhone")) {
                this.userHasPhone = json.optBoolean("userHasPhone");
            }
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
