/*
 * Builds the socket message that asks for translation links: the constructor fixes the type id and
 * command, toJson adds key as lang and value as subtype, and parseResponse wraps the reply in a
 * GetLinksRe kept in response.
 */
package unnamed;

import com.lanmenia.backend_api.generated.translations.struct.GetLinksRe;

import org.json.JSONObject;

/**
 * Reads the translation links of a language.
 */
public class LinkRequest extends SocketMessage {
    /**
     * Both are read only by toJson; org.json drops a key whose value is null, so an unset one is
     * left out.
     */
    public String key;
    public String value;

    public LinkRequest() {
        this.typeId = 2031;
        this.command = "Translations__GetLinks";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new GetLinksRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            json.put("lang", this.key);
            json.put("subtype", this.value);
            return json;
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException, and sneakyThrow passes it on
            // unwrapped although toJson has no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
