/*
 * Decodes a socket event that has a numeric cid and an optional state string from a JSONObject.
 * The constructor first has Base read the JSON with Base's own check turned off. It then sets this
 * type's tag and runs this class's populate, which checks the tag and copies both fields.
 */
package com.lanmenia.backend_api.generated.socket.event.struct;

import org.json.JSONObject;

public class State extends Base {
    public Integer cid;
    public String state;
    /**
     * Hides the noCheck field that Base declares. It starts false, so the populate call made by
     * the constructor always checks the tag.
     */
    public boolean noCheck = false;

    public State(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        // Assigned before populate runs below, because the tag check compares the incoming _t with
        // this value.
        _T = 1156;
        _CL = "Socket\\Event__State";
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
            // optInt gives 0 for a missing or non-numeric cid, so cid is never null once json is
            // non-null.
            this.cid = json.optInt("cid");
            if (json.has("state") && !json.isNull("state")) {
                this.state = json.optString("state", null);
            }
        }
        catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type is RuntimeException so callers can write throw sneakyThrow(e). The cast
        // is unchecked and erased, so the original throwable goes on as it is.
        throw (T) thrown;
    }
}
