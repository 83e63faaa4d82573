/*
 * Decodes a socket event with car and switcher ids and an optional nested switcher record from the
 * routes package. Base reads the JSON first with its own check turned off. Then the tag is set,
 * and this class's populate checks it and copies the fields.
 */
package com.lanmenia.backend_api.generated.socket.event.struct;

import org.json.JSONObject;

public class Switcher extends Base {
    public Integer carId;
    public Integer swId;
    /**
     * Written with its full name because the simple name Switcher here means this event class.
     */
    public com.lanmenia.backend_api.generated.socket.routes.struct.Switcher switcher;
    public boolean noCheck = false;

    public Switcher(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        _T = 1629;
        _CL = "Socket\\Event__Switcher";
        populate(json);
    }

    @Override
    public void populate(JSONObject json) {
        try {
            if (json == null) {
                return;
            }
            if (!this.noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }
            // Both ids fall back to 0 when missing, so they are never null after populate.
            this.carId = json.optInt("carId");
            this.swId = json.optInt("swId");
            // A missing or JSON-null switcher leaves the field null. Otherwise the nested object
            // goes to that class's constructor, and any exception it throws is rethrown below.
            if (json.has("switcher") && !json.isNull("switcher")) {
                this.switcher = new com.lanmenia.backend_api.generated.socket.routes.struct.Switcher(json.optJSONObject("switcher"));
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
