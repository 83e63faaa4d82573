/*
 * Builds the two-factor submit message. The constructor fixes typeId and the command, toJson adds
 * "_t" and the entered value as "code", and the reply is parsed into a SubmitRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.user.twofa.struct.SubmitRe;

import org.json.JSONObject;

/**
 * Submits the two-factor code.
 */
public class StringValueRequest extends SocketMessage {
    public String value;

    public StringValueRequest() {
        this.typeId = 2654;
        this.command = "User\\Twofa__Submit";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new SubmitRe(object);
    }

    @Override
    public JSONObject toJson() {
        // A checked JSONException from put is rethrown unchanged by sneakyThrow, so toJson needs
        // no throws clause.
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            json.put("code", this.value);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
