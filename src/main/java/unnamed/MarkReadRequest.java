/*
 * Socket request that carries conversation ids and a read flag; toJson builds its payload on top
 * of the base message, and parseResponse wraps the reply in SetReadRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.messaging.conversations.struct.SetReadRe;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Marks conversations read or unread.
 */
public class MarkReadRequest extends SocketMessage {
    public List ids;
    public boolean read;

    public MarkReadRequest() {
        this.typeId = 1966;
        this.command = "Messaging\\Conversations__SetRead";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new SetReadRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            // A null list is put as null, which org.json treats as removing the key, so the
            // payload then has no ids field.
            json.put("ids", this.ids == null ? null : new JSONArray(this.ids));
            json.put("read", this.read);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any caught Throwable, a checked JSONException included, without declaring it; the
     * unchecked cast lets toJson keep its plain signature.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
