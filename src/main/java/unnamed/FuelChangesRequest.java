/*
 * Builds a socket message that asks for a page of fuel changes of carId, starting at cursor, with
 * limit sent alongside. The constructor fixes the type id and command, toJson adds them with the
 * paging fields to the base message, and parseResponse wraps the reply in GetChangesRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.fuel.struct.GetChangesRe;

import org.json.JSONObject;

/**
 * Reads a page of a car's fuel level changes (refuellings and drops), from cursor on.
 */
public class FuelChangesRequest extends SocketMessage {
    public Integer carId;
    public String cursor;
    public Integer limit;

    public FuelChangesRequest() {
        this.typeId = 1102;
        this.command = "Fuel__GetChanges";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new GetChangesRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            json.put("carId", this.carId);
            // org.json removes a key whose value is null, so a null carId, cursor or limit is left
            // out of the message.
            json.put("cursor", this.cursor);
            json.put("limit", this.limit);
            return json;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the checked JSONException from put unchanged and unwrapped. The
            // leading throw only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
