package com.lanmenia.backend_api.generated.socket.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

/**
 * Reply for Socket.login request
 **/
public class LoginRe extends ApiStruct {

    /**
     * Creates and initializes a new instance of <i>LoginRe</i> from json object.
     *
     * @param json json object to parse
     **/
    public LoginRe(JSONObject json) {
        // No checked exception is declared; a wrong "_t" escapes unchecked through sneakyThrow.
        _T = 1119;
        _CL = "Socket__LoginRe";
        parseFields(json);
    }

    /**
     * Parse <i>json</i> content to this structure.
     *
     * @param json object to parse
     **/
    public void parseFields(JSONObject json) {
        try {
            if (json == null) {
                return;
            }
            if (!noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }

            // A missing "ok" gives null, not false, so callers must treat null separately from a
            // failed login.
            this.ok = json.isNull("ok") ? null : json.optBoolean("ok");
        }
        catch (Throwable __ex) {
            // The original exception is rethrown as is, not wrapped.
            throw sneakyThrow(__ex);
        }
    }

    /**
     * Rethrows the given throwable unchanged without declaring it
     **/
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gets if login successful
     **/
    public Boolean ok;

    /**
     * Disable type check
     **/
    public boolean noCheck = false;

}
