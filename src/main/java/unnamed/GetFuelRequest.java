/*
 * Socket request for fuel chart data over a car and period. It adds its own type id and a message
 * type to the parent's JSON, and parses the reply into a fuel response.
 */
package unnamed;

import com.lanmenia.backend_api.generated.socket.charts.struct.GetFuelRe;

import org.json.JSONObject;

public class GetFuelRequest extends CarPeriodSocketRequest {
   public Integer messageType;

   public GetFuelRequest() {
      this.typeId = 1365;
      this.requestName = "Socket\\Charts__GetFuel";
   }

   @Override
   public void parseResponse(JSONObject jObject) {
      this.response = new GetFuelRe(jObject);
   }

   @Override
   public void setCancelListener(CancelListener onCancel) {
      this.cancelListener = onCancel;
   }

   @Override
   public JSONObject toJson() {
      try {
         JSONObject jObject = super.toJson();
         jObject.put("_t", this.typeId);
         // When messageType is null, JSONObject.put removes the "type" key instead of writing a
         // null value.
         jObject.put("type", this.messageType);
         return jObject;
      } catch (Throwable thrown) {
         // JSON errors from put are rethrown unchanged, even though toJson declares no checked
         // exception.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
