/*
 * Builds one socket command: the constructor fixes the command name, toJson adds the type id and
 * every public field to the base JSON, and parseResponse keeps the reply object unchanged.
 */
package unnamed;

import com.lanmenia.backend_api.generated.settings.struct.UpdateOnlineUserSettings;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Saves the online map settings, its extra layers and map type (the type id is not known from the code).
 */
public class UserSettingsUpdateRequest extends SocketMessage {
    public UpdateOnlineUserSettings settings;
    public List ids;
    public String key;
    public Integer id;
    public String value;

    public UserSettingsUpdateRequest() {
        this.command = "Settings__UpdateOnline";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = object;
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            // JSONObject.put with a null value removes the key, so a null settings, ids, key, id
            // or value is left out of the message.
            json.put("settings", this.settings == null ? null : this.settings.toJson());
            json.put("ids", this.ids == null ? null : new JSONArray(this.ids));
            json.put("key", this.key);
            json.put("id", this.id);
            json.put("value", this.value);
            return json;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught exception unchanged without declaring it; the cast
            // to T is unchecked and has no effect at run time.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
