/*
 * Builds the socket request that reads object groups; it carries no parameters beyond the type id.
 * parseResponse wraps the reply in a GetGroupArrayRe and stores it in response.
 */
package unnamed;

import com.lanmenia.backend_api.generated.objects.struct.GetGroupArrayRe;

import org.json.JSONObject;

/**
 * Reads the object groups.
 */
public class ObjectGroupsRequest extends SocketMessage {
    public ObjectGroupsRequest() {
        this.typeId = 1034;
        this.command = "Objects__GetGroupArray";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new GetGroupArrayRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            // Only _t is added to the base JSON that SocketMessage.toJson returns.
            json.put("_t", this.typeId);
            return json;
        } catch (Throwable thrown) {
            // The caught exception is rethrown as it is, without being declared.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
