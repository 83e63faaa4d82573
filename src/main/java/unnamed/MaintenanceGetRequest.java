/*
 * Builds the Maintenance__Get socket message. The constructor fixes its type id and command,
 * toJson adds the maintenance id and done flag to the base JSON, and parseResponse stores the
 * reply as a GetRe response.
 */
package unnamed;

import com.lanmenia.backend_api.generated.maintenance.struct.GetRe;

import org.json.JSONObject;

public class MaintenanceGetRequest extends SocketMessage {
    private static final String issuedName = "Maintenance__Get";

    public Integer maintenanceId;
    public Boolean isDone;

    public MaintenanceGetRequest() {
        super();
        this.typeId = 1062;
        this.command = issuedName;
    }

    @Override
    public void parseResponse(JSONObject jSONObject) {
       response = new GetRe(jSONObject);
    }

    @Override
    public void setListener(CancelListener listener) {
        this.listener = listener;
    }

    @Override
    public JSONObject toJson() {
        try {
            // JSONObject.put with a null value removes the key, so an unset maintenanceId or
            // isDone is left out of the message.
            JSONObject jSONObject = super.toJson();
            jSONObject.put("_t", typeId);
            jSONObject.put("id", maintenanceId);
            jSONObject.put("isDone", isDone);
            return jSONObject;
        } catch (Throwable thrown) {
            // put declares a checked JSONException, which is rethrown here unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
