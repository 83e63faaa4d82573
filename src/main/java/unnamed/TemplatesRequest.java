/*
 * Builds the socket message that reads a car's device command templates. Type id and command are
 * fixed in the constructor, the reply is wrapped as GetTemplatesRe, and toJson writes the id field
 * under "carId".
 */
package unnamed;

import com.lanmenia.backend_api.generated.cars.devicecommands.struct.GetTemplatesRe;

import org.json.JSONObject;

/**
 * Reads the device command templates of a car.
 */
public class TemplatesRequest extends SocketMessage {
    public Long id;

    public TemplatesRequest() {
        this.typeId = 2644;
        this.command = "Cars\\DeviceCommands__GetTemplates";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new GetTemplatesRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            // A null id leaves the "carId" key out.
            json.put("carId", this.id);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
