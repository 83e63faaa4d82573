/*
 * The constructor fixes the type id and command, parseResponse wraps the reply in GetOnlineRe, and
 * toJson adds the type id under "_t" to SocketMessage's JSON.
 */
package unnamed;

import com.lanmenia.backend_api.generated.settings.struct.GetOnlineRe;

import org.json.JSONObject;

/**
 * Reads the online map settings.
 */
public class OnlineUsersRequest extends SocketMessage {
    public OnlineUsersRequest() {
        this.typeId = 1041;
        this.command = "Settings__GetOnline";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new GetOnlineRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            return json;
        } catch (Throwable thrown) {
            // Passes on any failure unchanged, such as a checked JSONException from put: T is
            // inferred as RuntimeException, and the cast is erased at run time.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
