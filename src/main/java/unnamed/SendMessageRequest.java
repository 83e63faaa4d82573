/*
 * Socket request that sends a message to a conversation with text, GPS fields and uploaded file
 * ids. The constructor fixes type 1741 and the command and starts both lists empty. toJson extends
 * the base JSON with "_t", conversationId, a "gps" array built from each FieldGps's own JSON, the
 * text and an "uploadIds" array. parseResponse wraps the reply in a SendRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.messaging.messages.struct.FieldGps;
import com.lanmenia.backend_api.generated.messaging.messages.struct.SendRe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendMessageRequest extends SocketMessage {
    public Integer conversationId;
    public List gpsList;
    public String text;
    public List uploadIds;

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    public SendMessageRequest() {
        super();
        // Lists start empty, so toJson emits empty arrays when nothing was added.
        this.gpsList = new ArrayList();
        this.uploadIds = new ArrayList();
        this.typeId = 1741;
        this.command = "Messaging\\Messages__Send";
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new SendRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            json.put("conversationId", this.conversationId);
            JSONArray gpsArray = new JSONArray();
            // Each element is cast to FieldGps; an element of any other type throws
            // ClassCastException here.
            for (FieldGps fieldGps : (List<FieldGps>) this.gpsList) gpsArray.put(fieldGps.toJson());

            json.put("gps", gpsArray);
            json.put("text", this.text);
            JSONArray uploadArray = new JSONArray();
            // Each element is cast to Integer; a null element is put into the array as it is.
            for (Integer next : (List<Integer>) this.uploadIds) uploadArray.put(next);

            json.put("uploadIds", uploadArray);
            return json;
        } catch (Throwable thrown) {
            // Rethrows any checked exception from the JSON calls unchanged, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
