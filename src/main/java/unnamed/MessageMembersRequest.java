/*
 * Builds the socket request that reads one page of a conversation's messages and parses the reply
 * into the messages GetArrayRe. The constructor fixes the type id and command. toJson adds the
 * public fields to the base JSON from SocketMessage.
 */
package unnamed;

import com.lanmenia.backend_api.generated.messaging.messages.struct.GetArrayRe;

import org.json.JSONObject;

/**
 * Reads a page of the messages of a conversation.
 */
public class MessageMembersRequest extends SocketMessage {
    public Integer id;
    public Integer selectedFields;
    public String nextPageToken;
    public Integer listSize;

    public MessageMembersRequest() {
        this.typeId = 1739;
        this.command = "Messaging\\Messages__GetArray";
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
            // Fields are sent under other keys: id as conversationId, selectedFields as cursor,
            // nextPageToken as cursorDirection and listSize as limit. A null field drops its key,
            // because JSONObject.put removes a key whose value is null.
            json.put("conversationId", this.id);
            json.put("cursor", this.selectedFields);
            json.put("cursorDirection", this.nextPageToken);
            json.put("limit", this.listSize);
            return json;
        } catch (Throwable thrown) {
            // The exception is rethrown as it is and is not declared.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
