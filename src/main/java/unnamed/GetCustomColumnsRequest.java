/*
 * Socket request for an object's custom columns. The constructor fixes type 1662 and the command
 * name, toJson adds "_t" and the id to the base JSON, and parseResponse wraps the reply in a
 * GetCustomColumnsRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.objects.struct.GetCustomColumnsRe;

import org.json.JSONObject;

public class GetCustomColumnsRequest extends SocketMessage {
    public Integer id;

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    public GetCustomColumnsRequest() {
        super();
        this.typeId = 1662;
        this.command = "Objects__GetCustomColumns";
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new GetCustomColumnsRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            json.put("id", this.id);
            return json;
        } catch (Throwable thrown) {
            // Rethrows any checked exception from the JSON calls unchanged, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
