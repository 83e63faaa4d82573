/*
 * Builds the socket request for the channel list. It sends only the base message's fields plus the
 * type id, and parses the reply into the messaging GetArrayRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.messaging.channels.struct.GetArrayRe;

import org.json.JSONObject;

/**
 * Reads the messaging channels (workspaces) the user belongs to.
 */
public class ChannelsRequest extends SocketMessage {

    public ChannelsRequest() {
        // The request type precedes its reply's (Channels__GetArrayRe 1734), as Conversations__GetArray 1737 does 1736.
        this.typeId = 1735;
        // The doubled backslash in Java source gives one backslash in the command, so the sent
        // value is Messaging\Channels__GetArray.
        this.command = "Messaging\\Channels__GetArray";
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
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same erased-cast rethrow as in CarsRequest, letting a checked exception from put leave
     * toJson without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
