/*
 * Decodes a vehicle inspection event with a numeric id and an optional title. The constructor lets
 * Base read the JSON with its check off. It then sets this type's tag and name and calls this
 * class's populate, which checks the tag and copies both fields.
 */
package com.lanmenia.backend_api.generated.socket.event.vehicleinspection.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

public class Delayed extends Base {
    public Integer id;
    public String title;
    public boolean noCheck = false;

    public Delayed(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        _T = 1344;
        _CL = "Socket\\Event\\VehicleInspection__Delayed";
        populate(json);
    }

    @Override
    public void populate(JSONObject json) {
        try {
            if (json == null) {
                return;
            }
            // For example, {"_t":1344,"id":5,"title":"A"} passes, while a _t of 1304 throws,
            // naming 1344.
            if (!this.noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }
            // Missing id becomes 0.
            this.id = json.optInt("id");
            // A missing or JSON-null title leaves the field null.
            if (json.has("title") && !json.isNull("title")) {
                this.title = json.optString("title", null);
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
