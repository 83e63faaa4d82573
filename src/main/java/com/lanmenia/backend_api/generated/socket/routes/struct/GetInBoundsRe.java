/*
 * Parses a reply that describes routes inside a map area: a center and two corner coordinates, a
 * list of paths, a total distance and three time totals. Nested objects go to Coord's constructor
 * and list entries go to Path.parse. Checked exceptions from either, and from the tag check, leave
 * readJson through sneakyThrow.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetInBoundsRe extends ApiStruct {
    public Coord center;
    public Integer distance;
    /**
     * Starts empty, and readJson only appends, so a second call to readJson adds its paths after
     * the ones already there.
     */
    public List<Path> items = new ArrayList<>();
    public Coord ne;
    public Coord sw;
    public Integer timeDriving;
    public Integer timeIdling;
    public Integer timeStanding;
    public boolean noCheck = false;

    public GetInBoundsRe(JSONObject json) {
        this._T = 1147;
        this._CL = "Socket\\Routes__GetInBoundsRe";
        this.readJson(json);
    }

    public void readJson(JSONObject json) {
        try {
            if (json == null) {
                return;
            }
            if (!this.noCheck && json.has("_t") && json.optInt("_t") != this._T) {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }
            if (json.has("center") && !json.isNull("center")) {
                // If center holds something other than an object, optJSONObject yields null, and
                // the resulting Coord keeps lat and lng null.
                this.center = new Coord(json.optJSONObject("center"));
            }
            // Numeric totals default to 0 when missing, so a reply without distance still gives
            // distance 0.
            this.distance = json.optInt("distance");
            JSONArray jsonArrayItems = json.optJSONArray("items");
            if (json.has("items") && !json.isNull("items")) {
                // Path.parse is called once per array element, in array order, so items keeps the
                // server's ordering.
                for (int i = 0; i < jsonArrayItems.length(); i++) {
                    this.items.add(Path.parse(jsonArrayItems.optJSONObject(i)));
                }
            }
            // ne and sw are read the same way as center, and each is left null when its key is
            // missing or null.
            if (json.has("ne") && !json.isNull("ne")) {
                this.ne = new Coord(json.optJSONObject("ne"));
            }
            if (json.has("sw") && !json.isNull("sw")) {
                this.sw = new Coord(json.optJSONObject("sw"));
            }
            // timeDriving, timeIdling and timeStanding each fall back to 0 when absent.
            this.timeDriving = json.optInt("timeDriving");
            this.timeIdling = json.optInt("timeIdling");
            this.timeStanding = json.optInt("timeStanding");
        }
        catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
