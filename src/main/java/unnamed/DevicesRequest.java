/*
 * Builds the socket command that asks for login data and parses the JSON reply into a
 * GetLoginDataRe held as the response. toJson adds the type id under _t to whatever the base
 * message writes.
 */
package unnamed;

import com.lanmenia.backend_api.generated.socket.struct.GetLoginDataRe;

import org.json.JSONObject;

/**
 * Reads the WebSocket login data.
 */
public class DevicesRequest extends SocketMessage {
    public DevicesRequest() {
        this.typeId = 1155;
        this.command = "Socket__GetLoginData";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new GetLoginDataRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            return json;
        } catch (Throwable thrown) {
            // Any failure, including a checked JSONException from put, is rethrown unchanged and
            // unwrapped. The generic cast lets toJson throw it without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
