/*
 * A socket message that carries the ids of the conversations to delete; toJson serializes it, and
 * parseResponse keeps the raw reply.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Deletes the conversations with the given ids (the type id is not known from the code).
 */
public class IntListRequest extends SocketMessage {
    public List ids;

    public IntListRequest() {
        this.command = "Messaging\\Conversations__Delete";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = object;
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            // JSONObject.put with a null value removes the key, so a null ids list leaves "ids"
            // out entirely.
            json.put("ids", this.ids == null ? null : new JSONArray(this.ids));
            return json;
        } catch (Throwable thrown) {
            // Rethrows the checked JSONException, or anything else, without wrapping it, since
            // toJson declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
