/*
 * Builds the socket request that fetches conversations and turns its reply into a GetArrayRe. The
 * constructor fixes the type id and command. Callers fill the public fields; toJson then adds them
 * to what SocketMessage.toJson returns, and parseResponse stores the parsed reply in response.
 */
package unnamed;

import com.lanmenia.backend_api.generated.messaging.conversations.struct.GetArrayRe;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the conversations.
 */
public class MessageListRequest extends SocketMessage {
    public String group;
    public Integer lastId;
    public boolean hasLastId;
    public List<Integer> conversationIds;
    public String putData;

    public MessageListRequest() {
        this.typeId = 1737;
        this.command = "Messaging\\Conversations__GetArray";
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
            json.put("group", this.group);
            json.put("lastId", this.lastId);
            json.put("hasLastId", this.hasLastId);
            // A null list leaves the conversationIds key out, because JSONObject.put removes a key
            // whose value is null; a list such as [3, 5] is sent as a JSON array.
            json.put("conversationIds", this.conversationIds == null ? null : new JSONArray(this.conversationIds));
            json.put("putData", this.putData);
            return json;
        } catch (Throwable thrown) {
            // The exception, checked or not, is rethrown as it is, so toJson needs no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
