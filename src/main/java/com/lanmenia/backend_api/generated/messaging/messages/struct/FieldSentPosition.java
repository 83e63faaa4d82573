/*
 * Reads an address and a Point from incoming JSON. It has the same fields as FieldGps but its own
 * _T and, unlike FieldGps, no toJson override.
 */
package com.lanmenia.backend_api.generated.messaging.messages.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.Point;

import org.json.JSONObject;

public class FieldSentPosition extends ApiStruct {
    public java.lang.String address;

    public Point point;

    public boolean noCheck = false;

    public FieldSentPosition(JSONObject json) throws Exception {
        _T = 1728;
        _CL = "Messaging\\Messages__FieldSentPosition";
        fromJson(json);
    }

    public void fromJson(JSONObject json) throws Exception {
        if (json == null) return;
        if (!noCheck && json.has("_t") && json.optInt("_t") != _T)
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        if (json.has("address") && !json.isNull("address")) this.address = json.optString("address", null);
        // The nested Point is built by its own constructor; a value that is not an object reaches
        // it as null from optJSONObject.
        if (json.has("point") && !json.isNull("point"))
            this.point = new Point(json.optJSONObject("point"));
    }
}
