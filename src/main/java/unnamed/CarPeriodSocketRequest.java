/*
 * Subclasses inherit this toJson, which adds id, from, to and mode onto the base JSON. org.json
 * removes a key whose value is null, so unset fields are left out.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON-socket request about one car over a period: id, from, to and mode.
 */
public abstract class CarPeriodSocketRequest extends SocketRequest {
    public Integer id;
    public String from;
    public String to;
    public Integer mode;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("id", id);
        json.put("from", from);
        json.put("to", to);
        json.put("mode", mode);
        return json;
    }
}
