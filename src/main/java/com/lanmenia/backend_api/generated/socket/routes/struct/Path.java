package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

/**
 * Path
 **/
public class Path extends ApiStruct {

    /**
     * Creates and initializes a new instance of <i>Path</i>.
     **/
    public Path() {
        // The type code must match the "_t" value that Path.parse dispatches on, 1148 here, or the
        // two paths disagree on which class a reply belongs to.
        _T = 1148;
        _CL = "Socket\\Routes__Path";
    }

    /**
     * Creates and initializes a new instance of <i>Path</i> from json object.
     *
     * @param json json object to parse
     * @throws Exception if json has invalid <i>_t</i> value
     **/
    public Path(JSONObject json) throws Exception {
        _T = 1148;
        _CL = "Socket\\Routes__Path";
        parseFields(json);
    }

    /**
     * Parses json object to object
     *
     * @param json json object to parse
     * @return new instance of <i>Path</i> or <i>PathSwitches</i>, or null for an unknown <i>_t</i>
     **/
    public static Path parse(JSONObject  json) throws Exception {
        // Without an "_t" key no subtype can be chosen, so null is returned rather than guessing a
        // plain Path.
        if (json == null || !json.has("_t")) {
            return null;
        }

        // A missing or non-numeric "_t" reads as 0 and falls to the default branch, returning
        // null.
        switch (json.optInt("_t")) {
        case 1148:
            return new Path(json);
        case 1320:
            return new PathSwitches(json);
        default:
            return null;
        }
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
        // The check is skipped when "_t" is absent, so untyped objects parse as this type;
        // PathSwitches sets noCheck so its 1320 tag passes here.
        if (!noCheck && json.has("_t") && json.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        if (json.has("end") && !json.isNull("end")) {
            this.end = new Point(json.optJSONObject("end"));
        }

        // optLong yields 0 for a missing or null "id", so id is never null after parsing.
        this.id = json.optLong("id");

        // isNull is also true for a missing key, so an absent "os" leaves null rather than false.
        this.os = json.isNull("os") ? null : json.optBoolean("os");

        if (json.has("path") && !json.isNull("path")) {
            this.path = json.optString("path", null);
        }

        this.priv = json.isNull("priv") ? null : json.optBoolean("priv");

        if (json.has("start") && !json.isNull("start")) {
            this.start = new Point(json.optJSONObject("start"));
        }

        if (json.has("timeSpeed") && !json.isNull("timeSpeed")) {
            this.timeSpeed = json.optString("timeSpeed", null);
        }

        // A missing "type" becomes 0, not null.
        this.type = json.optInt("type");
    }

    /**
     * End point
     **/
    public Point end;
    /**
     * Id
     **/
    public Long id;
    /**
     * Has open street path
     **/
    public Boolean os;
    /**
     * Points
     **/
    public String path;
    /**
     * Private path
     **/
    public Boolean priv;
    /**
     * Start point
     **/
    public Point start;
    /**
     * Time & speed
     **/
    public String timeSpeed;
    /**
     * Type
     **/
    public Integer type;

    /**
     * Disable type check
     **/
    public boolean noCheck = false;

}
