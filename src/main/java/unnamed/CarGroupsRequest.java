/*
 * Socket message for Cars__GetGroupArrayGrouped. It serialises its type under "_t", and
 * parseResponse keeps the reply as a GetGroupArrayGroupedRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.cars.struct.GetGroupArrayGroupedRe;

import org.json.JSONObject;

/**
 * Reads the car groups.
 */
public class CarGroupsRequest extends SocketMessage {
    public CarGroupsRequest() {
        this.typeId = 1759;
        this.command = "Cars__GetGroupArrayGrouped";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new GetGroupArrayGroupedRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            return json;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any Throwable unwrapped, a checked JSONException included. The
            // cast to T is erased at runtime, so toJson needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
