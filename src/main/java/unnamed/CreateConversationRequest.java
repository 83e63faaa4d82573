/*
 * Socket request for the Messaging\Conversations__Create command with type id 1725. Callers fill
 * the public fields and lists, toJson serializes them onto the object from SocketMessage.toJson,
 * and parseResponse wraps the reply JSON in a CreateRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.messaging.conversations.struct.CreateRe;
import com.lanmenia.backend_api.generated.messaging.conversations.struct.Receiver;
import com.lanmenia.backend_api.generated.messaging.messages.struct.FieldGps;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateConversationRequest extends SocketMessage {
    public Integer channelId;
    public Integer groupImageUploadId;
    public String groupTitle;
    public String medium;
    public String messageText;
    public String type;
    /**
     * The lists are raw; toJson casts them to List<FieldGps>, List<Integer> and List<Receiver>, so
     * an element of another type throws ClassCastException during serialization, rethrown
     * unchanged.
     */
    public List messageFieldsGps = new ArrayList();
    public List messageFileUploadIds = new ArrayList();
    public List receivers = new ArrayList();

    public CreateConversationRequest() {
        this.typeId = 1725;
        this.command = "Messaging\\Conversations__Create";
    }

    @Override // unnamed.SocketMessage
    public void parseResponse(JSONObject object) {
        this.response = new CreateRe(object);
    }

    @Override // unnamed.SocketMessage
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override // unnamed.SocketMessage
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            // JSONObject.put with a null value removes the key, so any field left null is omitted
            // from the request rather than sent as JSON null.
            json.put("channelId", this.channelId);
            json.put("groupImageUploadId", this.groupImageUploadId);
            json.put("groupTitle", this.groupTitle);
            json.put("medium", this.medium);
            // Each FieldGps contributes its own toJson; an empty list still yields an empty array,
            // so the three array keys are always present.
            JSONArray fieldsArray = new JSONArray();
            for (FieldGps fieldGps : (List<FieldGps>) this.messageFieldsGps) {
                fieldsArray.put(fieldGps.toJson());
            }
            json.put("messageFieldsGps", fieldsArray);
            JSONArray uploadIdsArray = new JSONArray();
            for (Integer uploadId : (List<Integer>) this.messageFileUploadIds) {
                uploadIdsArray.put(uploadId);
            }
            json.put("messageFileUploadIds", uploadIdsArray);
            json.put("messageText", this.messageText);
            JSONArray receiversArray = new JSONArray();
            for (Receiver receiver : (List<Receiver>) this.receivers) {
                receiversArray.put(receiver.toJson());
            }
            json.put("receivers", receiversArray);
            json.put("type", this.type);
            return json;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
