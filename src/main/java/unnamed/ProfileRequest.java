/*
 * The constructor fixes the type id and command, parseResponse wraps the reply in GetRe, and
 * toJson adds "_t" with the type id to SocketMessage's JSON.
 */
package unnamed;

import com.lanmenia.backend_api.generated.user.twofa.struct.GetRe;

import org.json.JSONObject;

/**
 * Reads the two-factor state of the user.
 */
public class ProfileRequest extends SocketMessage {
    public ProfileRequest() {
        this.typeId = 2653;
        // The Java literal doubles the backslash; the command itself holds one.
        this.command = "User\\Twofa__Get";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new GetRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            return json;
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged without declaring it, since T is inferred as
            // RuntimeException.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
