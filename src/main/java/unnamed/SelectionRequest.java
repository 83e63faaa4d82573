/*
 * Socket message that reads cars for a group selection. The constructor fixes the type id and
 * command, toJson adds the type id and the selection, and parseResponse wraps the answer in
 * GetArrayRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.carsfilter.struct.GetArrayRe;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the cars of the selected groups (all cars when the selection is empty).
 */
public class SelectionRequest extends SocketMessage {
    public List selection;

    public SelectionRequest() {
        this.typeId = 1113;
        this.command = "CarsFilter__GetArray";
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
            // org.json drops a null selection from the JSON, while an empty list is sent as [].
            // The list's elements become array entries in their order.
            json.put("selection", this.selection == null ? null : new JSONArray(this.selection));
            return json;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any throwable, including a checked JSONException, without
            // declaring it. It never returns, so this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
