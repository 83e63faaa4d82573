package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

/**
 * Point
 **/
public class Point extends ApiStruct {

    /**
     * Creates and initializes a new instance of <i>Point</i> from json object.
     *
     * @param json json object to parse
     * @throws Exception if json has invalid <i>_t</i> value
     **/
    public Point(JSONObject json) throws Exception {
        _T = 1142;
        _CL = "Socket\\Routes__Point";
        parseFields(json);
    }

    /**
     * Parse <i>json</i> content to this structure.
     *
     * @param json object to parse
     * @throws Exception if json has invalid <i>_t</i> value
     **/
    public void parseFields(JSONObject json) throws Exception {
        if (json == null) {
            return;
        }
        if (!noCheck && json.has("_t") && json.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // A present but non-object "coord" passes a null to Coord.
        if (json.has("coord") && !json.isNull("coord")) {
            this.coord = new Coord(json.optJSONObject("coord"));
        }

        // A missing "speed" or "ts" becomes 0, so these fields are never null after parsing.
        this.speed = json.optInt("speed");

        this.ts = json.optInt("ts");
    }

    /**
     * Coordinate
     **/
    public Coord coord;
    /**
     * Speed
     **/
    public Integer speed;
    /**
     * Timestamp
     **/
    public Integer ts;

    /**
     * Disable type check
     **/
    public boolean noCheck = false;

}
