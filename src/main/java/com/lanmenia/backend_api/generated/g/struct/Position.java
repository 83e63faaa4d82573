/*
 * Reads a position made of altitude, direction, speed and a Point of coordinates. It dispatches on
 * "_t" to this class or one of two subtypes. Nested coordinates are checked by Point's own
 * populate.
 */
package com.lanmenia.backend_api.generated.g.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.reports.gritterreport.struct.GritterCoordinateItem;

import org.json.JSONObject;

public class Position extends ApiStruct {
    public boolean noCheck = false;
    public Integer altitude;

    public Point coords;

    public Integer direction;

    public Integer speed;

    /**
     * Fills nothing. PositionAddress relies on this so that its own constructor controls when
     * populate runs.
     */
    public Position() {
        super();
        this._T = 1000;
        this._CL = "G__Position";
    }
    public Position(JSONObject data) throws Exception {
        super();
        this._T = 1000;
        this._CL = "G__Position";
        populate(data);
    }

    /**
     * A tag of 1000 gives a Position, 1831 a PositionAddress and 2159 a GritterCoordinateItem. A
     * missing or unknown tag gives null.
     */
    static public Position fromJson(JSONObject data) throws Exception {
        Position result = null;
        if (data == null || !data.has("_t"))
            return null;
        switch (data.optInt("_t")) {
            case 1000:
                result = new Position(data);
                break;
            case 2159:
                return new GritterCoordinateItem(data);
            case 1831:
                return new PositionAddress(data);
        }
        return result;
    }


    public void populate(JSONObject data) throws Exception {
        if (data == null)
            return;
        if (!noCheck)
            if (data.has("_t") && data.optInt("_t") != this._T)
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        // altitude and speed use plain optInt, so missing values read as 0. direction uses isNull
        // instead and stays null when missing.
        this.altitude = data.optInt("altitude");
        // coords goes through Point's constructor, which throws if the nested "_t" is present and
        // not 1028.
        if (data.has("coords") && !data.isNull("coords"))
            this.coords = new Point(data.optJSONObject("coords"));
        this.direction = data.isNull("direction") ? null : data.optInt("direction");
        this.speed = data.optInt("speed");
    }

}
