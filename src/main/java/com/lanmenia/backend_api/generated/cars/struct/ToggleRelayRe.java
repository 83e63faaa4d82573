/*
 * Holds an error and a message string read from JSON after a "_t" check against 1178. The
 * no-argument constructor leaves both null.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class ToggleRelayRe extends ApiStruct {

    public String error;
    public String message;
    public boolean noCheck = false;

    public ToggleRelayRe() {
        _T = 1178;
        _CL = "Cars__ToggleRelayRe";
    }

    public ToggleRelayRe(JSONObject source) {
        _T = 1178;
        _CL = "Cars__ToggleRelayRe";
        fillFromJson(source);
    }

    @SneakyThrows
    public void fillFromJson(JSONObject source) {
        if (source == null) {
            return;
        }

        if (!noCheck && source.has("_t") && source.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        if (source.has("error") && !source.isNull("error")) {
            error = source.optString("error", null);
        }
        if (source.has("message") && !source.isNull("message")) {
            message = source.optString("message", null);
        }
    }
}
