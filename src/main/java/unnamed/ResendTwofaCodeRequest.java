/*
 * Socket request that resends a two-factor code over a chosen channel. toJson adds the type id and
 * the channel to the base JSON, and parseResponse wraps the reply in a ResendRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.user.twofa.struct.ResendRe;

import org.json.JSONObject;

public class ResendTwofaCodeRequest extends SocketMessage {
    public String channel;

    public ResendTwofaCodeRequest() {
        typeId = 2655;
        command = "User\\Twofa__Resend";
    }

    @Override
    public void parseResponse(JSONObject response) {
        this.response = new ResendRe(response);
    }

    @Override
    public void setListener(CancelListener handler) {
        listener = handler;
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject obj = super.toJson();
            obj.put("_t", typeId);
            // A null channel leaves the key out, because JSONObject.put removes a name whose value
            // is null.
            obj.put("channel", channel);
            return obj;
        } catch (Throwable e) {
            // JSON errors leave as unchecked throws, since toJson declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
