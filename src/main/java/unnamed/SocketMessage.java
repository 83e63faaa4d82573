/*
 * Base of one batched RPC call. Subclasses set command and typeId, extend toJson with their
 * parameters, and turn the reply into response in parseResponse, which parse simply forwards to.
 * getResult returns whatever parseResponse stored.
 */
package unnamed;

import com.lanmenia.backend_api.generated.ApiSelect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * One RPC method of a batch sent by com.lanmenia.backend_api.ApiRequest: its name, its parameters
 * (toJson) and the selects of the fields to return; the reply is parsed into response.
 */
public abstract class SocketMessage {
    public int typeId;
    public String command;
    public String error;
    public boolean sent;
    public Object response;
    public CancelListener listener;
    /**
     * Starts empty and is mutable; addSelect returns this so that selects can be chained.
     */
    public List<ApiSelect> selects = new ArrayList<ApiSelect>();

    public interface CancelListener {
        void onCancel();
    }

    public abstract void setListener(CancelListener cancelListener);

    public abstract void parseResponse(JSONObject object);

    public JSONObject toJson() {
        return new JSONObject();
    }

    public void parse(JSONObject object) {
        parseResponse(object);
    }

    public Object getResult() {
        return response;
    }

    public String getClassName() {
        return command;
    }

    public SocketMessage addSelect(ApiSelect select) {
        selects.add(select);
        return this;
    }

    public void addSelects(ApiSelect... select) {
        // An empty call adds nothing, and a null element is added as null.
        selects.addAll(Arrays.asList(select));
    }
}
