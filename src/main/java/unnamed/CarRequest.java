package unnamed;

import com.lanmenia.backend_api.generated.cars.struct.GetRe;

import org.json.JSONObject;

/**
 * Reads one car.
 */
public class CarRequest extends SocketMessage {
    public Integer id;

    public CarRequest() {
        this.typeId = 1011;
        this.command = "Cars__Get";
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
            json.put("id", this.id);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
