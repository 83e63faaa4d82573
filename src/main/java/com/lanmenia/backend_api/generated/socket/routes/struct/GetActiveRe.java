/*
 * Parses the reply that holds one optional route, whose parsing is handed to Path.parse. A failed
 * tag check or any throw from Path.parse leaves through sneakyThrow, so neither the constructor
 * nor readJson declares a checked exception even though the code inside can raise one.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class GetActiveRe extends ApiStruct {
    public Path route;
    public boolean noCheck = false;

    public GetActiveRe(JSONObject json) {
        this._T = 1191;
        this._CL = "Socket\\Routes__GetActiveRe";
        this.readJson(json);
    }

    public void readJson(JSONObject json) {
        try {
            if (json == null) {
                return;
            }
            if (!this.noCheck && json.has("_t") && json.optInt("_t") != this._T) {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }
            // A missing or JSON-null route leaves route null and does not call Path.parse.
            if (json.has("route") && !json.isNull("route")) {
                this.route = Path.parse(json.optJSONObject("route"));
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
