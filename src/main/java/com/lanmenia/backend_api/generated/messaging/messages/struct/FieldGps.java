/*
 * Carries an address and a Point in both directions. The no-argument constructor plus toJson
 * builds outgoing JSON, and the JSONObject constructor runs fromJson on incoming data. toJson
 * writes "_t" as _T, so this class's own output passes fromJson's type check.
 */
package com.lanmenia.backend_api.generated.messaging.messages.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.Point;

import org.json.JSONException;
import org.json.JSONObject;

public class FieldGps extends ApiStruct {
    public java.lang.String address;

    public Point point;

    public boolean noCheck = false;


    public FieldGps() {
        _T = 1727;
        _CL = "Messaging\\Messages__FieldGps";
    }

    public FieldGps(JSONObject json) throws Exception {
        _T = 1727;
        _CL = "Messaging\\Messages__FieldGps";
        fromJson(json);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject result = super.toJson();
        result.put("_t", _T);
        result.put("address", address);
        // A null point is passed through unchanged; otherwise the Point is serialized by its own
        // toJson so that it nests as an object.
        if (point == null) result.put("point", point);
        else result.put("point", point.toJson());
        return result;
    }

    public void fromJson(JSONObject json) throws Exception {
        if (json == null) return;
        if (!noCheck && json.has("_t") && json.optInt("_t") != _T)
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        if (json.has("address") && !json.isNull("address")) address = json.optString("address", null);
        if (json.has("point") && !json.isNull("point"))
            point = new Point(json.optJSONObject("point"));
    }

}
