/*
 * Builds the socket request that asks for several cars by id and parses the reply into a cars
 * GetArrayRe. The constructor fixes the type id and command. Callers fill carIds before
 * serializing, because toJson reads it.
 */
package unnamed;

import com.lanmenia.backend_api.generated.cars.struct.GetArrayRe;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the cars with the given ids.
 */
public class CarsRequest extends SocketMessage {
    public List carIds;

    public CarsRequest() {
        this.typeId = 1013;
        this.command = "Cars__GetArray";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new GetArrayRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            // A null carIds reaches put as null, which org.json treats as removing the key, so the
            // key is left out instead of being sent as an empty array.
            json.put("carIds", this.carIds == null ? null : new JSONArray(this.carIds));
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original throwable, such as a JSONException from put,
     * propagates unchanged and toJson needs no throws clause. The RuntimeException return type
     * only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
