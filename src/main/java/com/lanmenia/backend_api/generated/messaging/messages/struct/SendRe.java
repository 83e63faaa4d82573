/*
 * Reads one message from "item" the same way as GetRe, but with its own _T, so a payload whose
 * "_t" matches GetRe is rejected here. Checked exceptions from the check or from Item leave
 * through sneakyThrow with their original type.
 */
package com.lanmenia.backend_api.generated.messaging.messages.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class SendRe extends ApiStruct {
    public Item item;

    public boolean noCheck = false;

    public SendRe(JSONObject json) {
        _T = 1740;
        _CL = "Messaging\\Messages__SendRe";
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
