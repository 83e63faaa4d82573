/*
 * Socket request whose toJson sends from, to and carId along with its type id. The reply is
 * wrapped in a GetSummaryRe.
 */
package unnamed;

import com.lanmenia.backend_api.generated.routes.struct.GetSummaryRe;

import org.json.JSONObject;

/**
 * Reads the route summary of a car between two dates.
 */
public class RoutesSummaryRequest extends SocketMessage {
    public String from;
    public String to;
    public Integer carId;

    public RoutesSummaryRequest() {
        this.typeId = 1160;
        this.command = "Routes__GetSummary";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = new GetSummaryRe(object);
    }

    @Override
    public JSONObject toJson() {
        try {
            // Android's JSONObject removes a key that is put with a null value, so a null from, to
            // or carId is left out of the message.
            JSONObject json = super.toJson();
            json.put("_t", this.typeId);
            json.put("from", this.from);
            json.put("to", this.to);
            json.put("carId", this.carId);
            return json;
        } catch (Throwable thrown) {
            // JSONException is a checked exception. sneakyThrow rethrows it unchanged without a
            // throws clause, and the outer throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
