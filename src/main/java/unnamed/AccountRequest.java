/*
 * A socket message with a fixed logout command. The listener and the raw response are stored on
 * the inherited fields, and the response is kept whole with no fields read.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Logs the user out (the type id is not known from the code).
 */
public class AccountRequest extends SocketMessage {
    public AccountRequest() {
        this.command = "Users__Logout";
    }

    @Override
    public void setListener(CancelListener cancelListener) {
        this.listener = cancelListener;
    }

    @Override
    public void parseResponse(JSONObject object) {
        this.response = object;
    }
}
