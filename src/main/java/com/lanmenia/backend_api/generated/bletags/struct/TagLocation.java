/*
 * Reads a tag's location from JSON: an address, a list of Point bounds, a center Point, a
 * datetimeFrom string and a gmtFrom DateTime, after the same _t check used by the other structs.
 */
package com.lanmenia.backend_api.generated.bletags.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.DateTime;
import com.lanmenia.backend_api.generated.g.struct.Point;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagLocation extends ApiStruct {

    public boolean noCheck = false;
    public String address;
    /**
     * The list starts empty and is only appended to, so bounds stays empty when the key is missing
     * or null, and a second fillFromJson adds after the existing points.
     */
    public List<Point> bounds = new ArrayList<Point>();
    public Point center;
    public String datetimeFrom;
    public DateTime gmtFrom;

    public TagLocation(JSONObject json) throws Exception {
        _T = 1951;
        _CL = "BleTags__TagLocation";
        fillFromJson(json);
    }

    public void fillFromJson(JSONObject json) throws Exception {
        if (json == null) return;

        // Type specification
        if (!noCheck && json.has("_t") && json.optInt("_t", 0) != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        if (json.has("address") && !json.isNull("address")) address = json.optString("address", null);

        if (json.has("bounds") && !json.isNull("bounds")) {
            JSONArray ar = json.optJSONArray("bounds");
            for (int i = 0; i < ar.length(); i++) {
                // Points are added in array order, so bounds.get(0) is the first element of the
                // JSON array.
                bounds.add(new Point(ar.optJSONObject(i)));
            }
        }

        if (json.has("center") && !json.isNull("center")) center = new Point(json.optJSONObject("center"));
        if (json.has("datetimeFrom") && !json.isNull("datetimeFrom")) datetimeFrom = json.optString("datetimeFrom", null);
        if (json.has("gmtFrom") && !json.isNull("gmtFrom")) gmtFrom = new DateTime(json.optJSONObject("gmtFrom"));
    }
}
