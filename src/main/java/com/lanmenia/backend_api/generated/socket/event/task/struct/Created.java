/*
 * Decodes a task event that holds just a numeric id. Base reads the JSON first with its own check
 * turned off. This class then sets its tag and name, checks any _t in the JSON and copies the id.
 */
package com.lanmenia.backend_api.generated.socket.event.task.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

public class Created extends Base {
    public Integer id;
    public boolean noCheck = false;

    public Created(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        _T = 1298;
        _CL = "Socket\\Event\\Task__Created";
        populate(json);
    }

    @Override
    public void populate(JSONObject json) {
        try {
            if (json == null) {
                return;
            }
            // A mismatched _t, such as 1299, throws an Exception whose message names 1298, the
            // expected tag, not the received one.
            if (!this.noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }
            // A missing or non-numeric id gives 0, so id is never null here.
            this.id = json.optInt("id");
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
