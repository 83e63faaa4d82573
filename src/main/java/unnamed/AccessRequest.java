/*
 * Socket request for the App\Manager__Access command with type id 2681; toJson adds the "_t" and
 * "_c" keys to the object built by SocketMessage.toJson, and parseResponse wraps the reply JSON in
 * an AccessRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.app.manager.struct.AccessRe;

import org.json.JSONObject;

public class AccessRequest extends SocketMessage {
    public AccessRequest() {
        this.typeId = 2681;
        this.command = "App\\Manager__Access";
    }

    @Override // unnamed.SocketMessage
    public void parseResponse(JSONObject object) {
        this.response = new AccessRe(object);
    }

    @Override // unnamed.SocketMessage
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override // unnamed.SocketMessage
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            json.put("_c", this.command);
            return json;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Casts the caught throwable to an inferred unchecked type and throws it, so checked
     * exceptions leave toJson unwrapped; the return type only lets callers write "throw
     * rethrow(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
