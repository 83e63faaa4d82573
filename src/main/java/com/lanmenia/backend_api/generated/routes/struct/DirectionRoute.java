/*
 * Parses one route from JSON: after the "_t" check against 1164 it turns each "legs" element into
 * a DirectionRouteLeg and each "tolls" element into a Point, then reads the polyline and the two
 * totals. Exceptions from the nested constructors propagate and abort the whole parse.
 */
package com.lanmenia.backend_api.generated.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.Point;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectionRoute extends ApiStruct {

    public boolean noCheck = false;


    public DirectionRoute(JSONObject v) throws Exception {
        _CL = "Routes__DirectionRoute";
        _T = 1164;
        this.parseFromJson(v);
    }

    public void parseFromJson(JSONObject v) throws Exception {
        if (v == null) {
            return;
        } else if (!this.noCheck && v.has("_t") && v.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // Elements are appended, so calling parseFromJson again on the same object adds a second
        // copy of every leg and toll; a non-object element reaches DirectionRouteLeg as null and
        // becomes a leg whose fields are all null.
        if (v.has("legs") && !v.isNull("legs")) {
            JSONArray legArray = v.optJSONArray("legs");
            for (int i = 0; i < legArray.length(); i++) {
                this.legs.add(new DirectionRouteLeg(legArray.optJSONObject(i)));
                
            }
        }
        if (v.has("overviewPolyline") && !v.isNull("overviewPolyline")) {
            this.overviewPolyline = v.optString("overviewPolyline", null);
        }
        if (v.has("tolls") && !v.isNull("tolls")) {
            JSONArray tollArray = v.optJSONArray("tolls");
            for (int i = 0; i < tollArray.length(); i++) {
                this.tolls.add(new Point(tollArray.optJSONObject(i)));
                
            }
        }
        this.totalDistance = v.optInt("totalDistance");
        this.totalDuration = v.optInt("totalDuration");
    }
    
    public List<DirectionRouteLeg> legs = new ArrayList<>();
    public String overviewPolyline;
    public List<Point> tolls = new ArrayList<>();
    public Integer totalDistance;
    public Integer totalDuration;




}
