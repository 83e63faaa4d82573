/*
 * Parses a route list reply: list items, a total distance, two corner coordinates and three time
 * totals. Each entry becomes a ListItem and each corner a Coord. Their checked exceptions, like
 * the tag check's, escape readJson undeclared through sneakyThrow.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetListRe extends ApiStruct {
    public Integer distance;
    /**
     * Starts empty and is only appended to, so calling readJson twice gathers the entries of both
     * replies.
     */
    public List<ListItem> items = new ArrayList<>();
    public Coord ne;
    public Coord sw;
    public Integer timeDriving;
    public Integer timeIdling;
    public Integer timeStanding;
    public boolean noCheck = false;

    public GetListRe(JSONObject json) {
        this._T = 1140;
        this._CL = "Socket\\Routes__GetListRe";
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
            this.distance = json.optInt("distance");
            JSONArray jsonArrayItems = json.optJSONArray("items");
            if (json.has("items") && !json.isNull("items")) {
                for (int i = 0; i < jsonArrayItems.length(); i++) {
                    // A non-object entry yields null from optJSONObject, and ListItem's readJson
                    // returns early on null. For items [{...}, 5] the list therefore gets two
                    // entries, and the second has null fields and an empty objects list.
                    this.items.add(new ListItem(jsonArrayItems.optJSONObject(i)));
                }
            }
            // ne and sw stay null when their keys are missing or JSON null.
            if (json.has("ne") && !json.isNull("ne")) {
                this.ne = new Coord(json.optJSONObject("ne"));
            }
            if (json.has("sw") && !json.isNull("sw")) {
                this.sw = new Coord(json.optJSONObject("sw"));
            }
            // Each time total defaults to 0 when its key is absent.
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
