package com.lanmenia.backend_api.generated.socket.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

/**
 * Reply for Socket.getLoginData request
 **/
public class GetLoginDataRe extends ApiStruct {

    /**
     * Creates and initializes a new instance of <i>GetLoginDataRe</i> from json object.
     *
     * @param json json object to parse
     **/
    public GetLoginDataRe(JSONObject json) {
        // The constructor throws nothing checked; parse errors, including a wrong "_t", escape
        // unchecked through sneakyThrow.
        _T = 1154;
        _CL = "Socket__GetLoginDataRe";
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
            // This exception is caught below and rethrown without being wrapped.
            if (!noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }

            if (json.has("data") && !json.isNull("data")) {
                // LoginData declares a checked exception; the catch below rethrows it unchanged.
                this.data = new LoginData(json.optJSONObject("data"));
            }

            if (json.has("eventSource") && !json.isNull("eventSource")) {
                this.eventSource = json.optString("eventSource", null);
            }

            if (json.has("rpc") && !json.isNull("rpc")) {
                this.rpc = json.optString("rpc", null);
            }

            if (json.has("use") && !json.isNull("use")) {
                this.use = json.optString("use", null);
            }

            if (json.has("ws") && !json.isNull("ws")) {
                this.ws = json.optString("ws", null);
            }
        }
        catch (Throwable __ex) {
            // Callers receive the original exception type, not a RuntimeException wrapper.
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
     * Login data
     **/
    public LoginData data;
    /**
     * EventSource URL
     **/
    public String    eventSource;
    /**
     * JSON RPC URL
     **/
    public String    rpc;
    /**
     * To be used
     **/
    public String    use;
    /**
     * WebSocket URL
     **/
    public String    ws;

    /**
     * Disable type check
     **/
    public boolean noCheck = false;

}
