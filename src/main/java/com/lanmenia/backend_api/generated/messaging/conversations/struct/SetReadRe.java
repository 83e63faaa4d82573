/*
 * Reads a result that carries only statusChangedGmt. The constructor calls fromJson, which checks
 * "_t" against _T and copies the string when it is present and not JSON null. Errors leave through
 * sneakyThrow, with no throws clause.
 */
package com.lanmenia.backend_api.generated.messaging.conversations.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class SetReadRe extends ApiStruct {
    /**
     * Stays null when the key is missing or JSON null; the value is kept as the raw string and is
     * never parsed.
     */
    public java.lang.String statusChangedGmt;

    public boolean noCheck = false;

    public SetReadRe(JSONObject json) {
        _T = 1965;
        _CL = "Messaging\\Conversations__SetReadRe";
        fromJson(json);
    }

    public void fromJson(JSONObject json) {
        try {
            if (json == null) return;
            if (!noCheck && json.has("_t") && json.optInt("_t") != _T)
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            if (json.has("statusChangedGmt") && !json.isNull("statusChangedGmt")) {
                this.statusChangedGmt = json.optString("statusChangedGmt", null);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
