/*
 * Represents a socket event with no payload fields. Decoding only checks that any _t tag in the
 * JSON matches this type.
 */
package com.lanmenia.backend_api.generated.socket.event.struct;

import org.json.JSONObject;

public class UserBlocked extends Base {
    public boolean noCheck = false;

    public UserBlocked(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        _T = 2351;
        _CL = "Socket\\Event__UserBlocked";
        populate(json);
    }

    @Override
    public void populate(JSONObject json) {
        try {
            if (json == null) {
                return;
            }
            // A JSON _t of, say, 2000 throws an Exception that reports 2351, the expected tag. A
            // JSON object without _t passes, and so does json being null.
            if (!this.noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }
        }
        catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
