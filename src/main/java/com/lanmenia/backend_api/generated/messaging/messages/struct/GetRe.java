/*
 * Reads a result that wraps one message. After the "_t" check, a present, non-null "item" is
 * parsed into a messages Item; otherwise item stays null. Checked exceptions from the check or
 * from Item are rethrown unchanged by sneakyThrow.
 */
package com.lanmenia.backend_api.generated.messaging.messages.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class GetRe extends ApiStruct {
    public Item item;

    public boolean noCheck = false;

    public GetRe(JSONObject json) {
        _T = 1749;
        _CL = "Messaging\\Messages__GetRe";
        fromJson(json);
    }

    public void fromJson(JSONObject json) {
        try {
            if (json == null) return;
            if (!noCheck && json.has("_t") && json.optInt("_t") != _T)
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            if (json.has("item") && !json.isNull("item")) {
                this.item = new Item(json.optJSONObject("item"));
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
