/*
 * Parses one leg of a route: after the "_t" check against 1319 it reads distance and duration, the
 * start and end addresses and locations, the leg's polyline and its list of point strings. The
 * locations are built by Point's own constructor from the nested objects.
 */
package com.lanmenia.backend_api.generated.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.Point;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectionRouteLeg extends ApiStruct {

    public boolean noCheck = false;


    public DirectionRouteLeg(JSONObject v) throws Exception {
        _CL = "Routes__DirectionRouteLeg";
        _T = 1319;
        this.parseFromJson(v);
    }

    public void parseFromJson(JSONObject v) throws Exception {
        if (v == null) {
            return;
        } else if (!this.noCheck && v.has("_t") && v.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // optInt gives 0 when the key is absent or null, so a zero here does not show whether the
        // server sent a value.
        this.distance = v.optInt("distance");
        this.duration = v.optInt("duration");
        // Optional strings are left untouched when absent, so on a reparse they keep the earlier
        // value.
        if (v.has("endAddress") && !v.isNull("endAddress")) {
            this.endAddress = v.optString("endAddress", null);
        }
        if (v.has("endLocation") && !v.isNull("endLocation")) {
            this.endLocation = new Point(v.optJSONObject("endLocation"));
        }
        if (v.has("legPoints") && !v.isNull("legPoints")) {
            JSONArray pointArray = v.optJSONArray("legPoints");
            for (int i = 0; i < pointArray.length(); i++) {
                // Each element is stored as text: ["a", 5, null] becomes "a", "5" and null;
                // entries are appended, so a second parse of the same object doubles the list.
                this.legPoints.add(pointArray.optString(i, null));
            }
        }
        if (v.has("overviewPolyline") && !v.isNull("overviewPolyline")) {
            this.overviewPolyline = v.optString("overviewPolyline", null);
        }
        if (v.has("startAddress") && !v.isNull("startAddress")) {
            this.startAddress = v.optString("startAddress", null);
        }
        if (v.has("startLocation") && !v.isNull("startLocation")) {
            this.startLocation = new Point(v.optJSONObject("startLocation"));
        }
    }
    
    public Integer distance;
    public Integer duration;
    public String endAddress;
    public Point endLocation;
    public List<String> legPoints = new ArrayList<>();
    public String overviewPolyline;
    public String startAddress;
    public Point startLocation;


}
