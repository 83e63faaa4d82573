/*
 * Socket request for messages: the constructor fixes type id 1750 and the command string, toJson
 * adds the type and message id to the base JSON, and parseResponse wraps the reply object in a
 * GetRe stored as the response.
 */
package unnamed;

import com.lanmenia.backend_api.generated.messaging.messages.struct.GetRe;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMessagesRequest extends SocketMessage {

  public Integer messageId;

  public GetMessagesRequest() {
    typeId = 1750;
    command = "Messaging\\Messages__Get";
  }

  @Override
  public void setListener(CancelListener callback) {
    listener = callback;
  }

  @Override
  public void parseResponse(JSONObject obj) {
    response = new GetRe(obj);
  }

  @Override
  public JSONObject toJson() {
    JSONObject json = super.toJson();
    try {
      json.put("_t", typeId);
      // With a null messageId, JSONObject.put removes the key, so the JSON carries no id field at
      // all.
      json.put("id", messageId);
    } catch (JSONException e) {
      // JSONException is checked; sneakyThrow rethrows it unchanged and never returns, so the
      // throw here only satisfies the compiler.
      throw sneakyThrow(e);
    }
    return json;
  }

  // Rethrows a checked exception unchanged, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
