/*
 * Socket message asking for the live beacon list. toJson adds the type id and the search text to
 * the base JSON, and the reply is parsed into GetLiveListRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.bletags.struct.GetLiveListRe;

import org.json.JSONObject;

/**
 * Reads the live positions of the beacons (of those matching search, when given).
 */
public class CacheRequest extends SocketMessage {
    public String search;

    public CacheRequest() {
        this.typeId = 2209;
        this.command = "BleTags__GetLiveList";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new GetLiveListRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            // JSONObject.put with a null value removes the key, so a null search sends no search
            // field.
            json.put("search", this.search);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable unchecked. T is erased, so the cast does nothing at run time, and a
     * JSONException leaves toJson without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
