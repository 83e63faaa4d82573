/*
 * Request message for directions between two points, through an optional list of waypoints, with
 * route options. toJson adds the type id and every option to the base JSON. parseResponse wraps
 * the result object in a GetDirectionsRe and keeps it as the response.
 */
package unnamed;

import com.lanmenia.backend_api.generated.g.struct.Point;
import com.lanmenia.backend_api.generated.routes.struct.GetDirectionsRe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetDirectionsRequest extends SocketMessage {

    public Point origin;
    public Point destination;
    /**
     * Raw list; toJson casts each element to Point, so any other element type fails with a
     * ClassCastException.
     */
    public List waypoints;
    public Boolean alternatives;
    public String trafficModel;
    public Boolean avoidTolls;
    public Boolean avoidFerries;
    public Boolean avoidHighways;

    public GetDirectionsRequest() {
        this.waypoints = new ArrayList();
        // typeId 1166 and command together identify this call. typeId is also written
        // as "_t".
        this.typeId = 1166;
        this.command = "Routes__GetDirections";
    }

    @Override
    public void parseResponse(JSONObject resultObj) {
        this.response = new GetDirectionsRe(resultObj);
    }

    @Override
    public void setListener(CancelListener listener) {
        this.listener = listener;
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject jsonObj = super.toJson();
            jsonObj.put("_t", this.typeId);
            // org.json's put removes the key when the value is null. An unset Boolean option,
            // origin or destination is therefore left out rather than written as null.
            jsonObj.put("alternatives", this.alternatives);
            jsonObj.put("avoidFerries", this.avoidFerries);
            jsonObj.put("avoidHighways", this.avoidHighways);
            jsonObj.put("avoidTolls", this.avoidTolls);
            Point point = this.origin;
            if (point == null) {
                jsonObj.put("from", point);
            } else {
                jsonObj.put("from", point.toJson());
            }
            Point point2 = this.destination;
            if (point2 == null) {
                jsonObj.put("to", point2);
            } else {
                jsonObj.put("to", point2.toJson());
            }
            jsonObj.put("trafficModel", this.trafficModel);
            JSONArray jsonArray = new JSONArray();
            // An empty list still writes an empty waypoints array.
            for (Point waypoint : (List<Point>) this.waypoints) {
                jsonArray.put(waypoint.toJson());
            }
            jsonObj.put("waypoints", jsonArray);
            return jsonObj;
        } catch (Throwable thrown) {
            // Any failure, including the checked JSONException that put can throw, is rethrown
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
