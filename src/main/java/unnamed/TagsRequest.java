/*
 * Builds the socket message that reads beacons by id: the constructor fixes the type id and
 * command, toJson adds the type and the ids to the base message's JSON, and parseResponse wraps
 * the reply as GetArrayRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.bletags.struct.GetArrayRe;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the beacons with the given ids.
 */
public class TagsRequest extends SocketMessage {
    public List ids;

    public TagsRequest() {
        this.typeId = 2211;
        this.command = "BleTags__GetArray";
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
            // A null ids list leaves no "ids" key at all, because org.json removes a key that is
            // put with null.
            json.put("ids", this.ids == null ? null : new JSONArray(this.ids));
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
