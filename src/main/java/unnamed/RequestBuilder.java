/*
 * Sets its type id and command once, in the constructor. parseResponse turns the reply into
 * GetArrayClientRe, and toJson puts the type id under "_t" in SocketMessage's JSON.
 */
package unnamed;

import com.lanmenia.backend_api.generated.languages.struct.GetArrayClientRe;

import org.json.JSONObject;

/**
 * Reads the languages offered to the app.
 */
public class RequestBuilder extends SocketMessage {
    public RequestBuilder() {
        this.typeId = 1695;
        this.command = "Languages__GetArrayClient";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new GetArrayClientRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            return json;
        } catch (Throwable thrown) {
            // Lets any throwable pass unchanged, such as a checked JSONException from put: T is
            // inferred as RuntimeException, and the cast is erased at run time.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
