/*
 * Builds a socket message for reading contacts. The constructor fixes the type id and command, and
 * toJson adds the type under "_t" and the channelContacts flag to the base JSON. parseResponse
 * wraps the reply in GetArrayRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.messaging.contacts.struct.GetArrayRe;

import org.json.JSONObject;

/**
 * Reads the messaging contacts, those of the channel when channelContacts.
 */
public class ContactsRequest extends SocketMessage {
    /**
     * Defaults to false, so unless it is set the request sends channelContacts as false.
     */
    public boolean channelContacts;

    public ContactsRequest() {
        this.typeId = 2014;
        this.command = "Messaging\\Contacts__GetArray";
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
            json.put("channelContacts", this.channelContacts);
            return json;
        } catch (Throwable thrown) {
            // Any Throwable, including a checked JSONException, leaves unwrapped through
            // sneakyThrow, which never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
