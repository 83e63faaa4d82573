/*
 * Socket message carrying the Cars__ToggleRelay command, built by filling the public fields and
 * serialised by toJson; the reply is parsed into a ToggleRelayRe. The constructor fixes the type
 * id and the command name.
 */
package unnamed;

import com.lanmenia.backend_api.generated.cars.struct.ToggleRelayRe;

import org.json.JSONObject;

public class ToggleRelayRequest extends SocketMessage {
    public String action;
    public Integer carId;
    public String passwordMd5;
    public String password;
    public Integer relayId;

    public ToggleRelayRequest() {
        this.typeId = 1138;
        this.command = "Cars__ToggleRelay";
    }

    @Override
    public void parseResponse(JSONObject jSONObject) {
        this.response = new ToggleRelayRe(jSONObject);
    }

    @Override
    public void setListener(CancelListener socketListener) {
        this.listener = socketListener;
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = super.toJson();
            // Extends the superclass JSON, putting carId under "id" and passwordMd5 under
            // "passMd5"; org.json drops a key whose put value is null, so unset fields are left
            // out.
            jsonObject.put("_t", this.typeId);
            jsonObject.put("action", this.action);
            jsonObject.put("id", this.carId);
            jsonObject.put("passMd5", this.passwordMd5);
            jsonObject.put("password", this.password);
            jsonObject.put("relayId", this.relayId);
            return jsonObject;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked JSON exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
