/*
 * Socket message carrying a language, a list of names and a subtype, with a fixed typeId and
 * command. toJson extends the base JSON with these fields, and any response body is discarded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranslationsSetUsedMessage extends SocketMessage {
    public String lang;
    public List names = new ArrayList();
    public String subtype;

    public TranslationsSetUsedMessage() {
        this.typeId = 2035;
        this.command = "Translations__SetUsed";
    }

    @Override // unnamed.SocketMessage
    public void parseResponse(JSONObject response) {
        // The response body is not read.
        this.response = null;
    }

    @Override // unnamed.SocketMessage
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            json.put("lang", this.lang);
            // Each names element is cast to String, so a non-String entry throws
            // ClassCastException, which the catch rethrows unchanged. A null lang or subtype
            // leaves that key out, since org.json's put removes a key when given a null value.
            JSONArray array = new JSONArray();
            Iterator it = this.names.iterator();
            while (it.hasNext()) {
                array.put((String) it.next());
            }
            json.put("names", array);
            json.put("subtype", this.subtype);
            return json;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.SocketMessage
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
