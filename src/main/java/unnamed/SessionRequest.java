/*
 * Builds the socket message that registers a push token. The constructor fixes the command name,
 * toJson adds the type id and the key as "token", and parseResponse keeps the raw reply object as
 * the response.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Sends the push token of the device (the type id is not known from the code).
 */
public class SessionRequest extends SocketMessage {
    public String key;

    public SessionRequest() {
        this.command = "Users__SetPushToken";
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
        // A checked JSONException from put is rethrown unchanged through sneakyThrow, so callers
        // of toJson see it even though no throws clause is declared.
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            json.put("token", this.key);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
