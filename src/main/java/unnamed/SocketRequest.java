/*
 * Base of a socket request. toJson writes callbackId as "_", typeId as "_t" and requestName as
 * "_c", and subclasses call super before adding their own parameters. payload wraps the checked
 * JSONException so that callers need no try block.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request of the JSON socket (com.lanmenia.backend_api.socket.SocketManager), sent as one text frame
 * {"_": callbackId, "_t": typeId, "_c": requestName, ...params}; the reply comes back with the same "_" and is
 * dispatched by its "_t" in SocketEventHandler.
 */
public abstract class SocketRequest {
    public int typeId;
    public String requestName;
    /** The kind of the request where the server asks for one (e.g. a search's "car_number"). */
    public String type;
    public int callbackId;
    public Object response;
    public CancelListener cancelListener;
    public ResponseHandler onResponse;

    public abstract void parseResponse(JSONObject jObject);

    public void setCancelListener(CancelListener onCancel) {
        this.cancelListener = onCancel;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("_", callbackId);
        // Zero means there is no type id, so a request that never sets one sends no "_t" key at
        // all.
        if (typeId != 0) json.put("_t", typeId);
        json.put("_c", requestName);
        return json;
    }

    public JSONObject payload() {
        try {
            return toJson();
        } catch (JSONException e) {
            // A JSONException becomes an unchecked IllegalStateException that carries it as the
            // cause.
            throw new IllegalStateException(e);
        }
    }
}
