/*
 * Builds the socket message that reads one device command task: type id and command are fixed at
 * construction, toJson sends id and key beside "_t", and the reply is parsed into GetTaskRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.cars.devicecommands.struct.GetTaskRe;

import org.json.JSONObject;

/**
 * Reads a device command task.
 */
public class TaskReRequest extends SocketMessage {
    public Long id;
    public String key;

    public TaskReRequest() {
        this.typeId = 2648;
        this.command = "Cars\\DeviceCommands__GetTask";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new GetTaskRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            json.put("id", this.id);
            json.put("key", this.key);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked JSONException from put can
     * leave toJson undeclared; the cast is erased, so the original exception is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
