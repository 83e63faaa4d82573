package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

/**
 * Switcher
 **/
public class Switcher extends ApiStruct {

    /**
     * Creates and initializes a new instance of <i>Switcher</i> from json object.
     *
     * @param json json object to parse
     * @throws Exception if json has invalid <i>_t</i> value
     **/
    public Switcher(JSONObject json) throws Exception {
        _T = 1187;
        _CL = "Socket\\Routes__Switcher";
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
        // The type check runs only when "_t" is present and noCheck is false; an untyped object is
        // accepted.
        if (!noCheck && json.has("_t") && json.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // A missing "id" becomes 0, never null.
        this.id = json.optInt("id");

        if (json.has("name") && !json.isNull("name")) {
            this.name = json.optString("name", null);
        }

        // Both a missing and a JSON-null "state" leave null, so null means unknown rather than
        // off.
        this.state = json.isNull("state") ? null : json.optBoolean("state");

        // String fields are assigned only when present and non-null, so earlier values survive a
        // re-parse with the key absent.
        if (json.has("type") && !json.isNull("type")) {
            this.type = json.optString("type", null);
        }

        if (json.has("valueOff") && !json.isNull("valueOff")) {
            this.valueOff = json.optString("valueOff", null);
        }

        if (json.has("valueOn") && !json.isNull("valueOn")) {
            this.valueOn = json.optString("valueOn", null);
        }
    }

    /**
     * Identifier
     **/
    public Integer id;
    /**
     * Name
     **/
    public String  name;
    /**
     * State (switcher)
     **/
    public Boolean state;
    /**
     * Switcher type
     **/
    public String  type;
    /**
     * Value at off state
     **/
    public String  valueOff;
    /**
     * Value at on state
     **/
    public String  valueOn;

    /**
     * Disable type check
     **/
    public boolean noCheck = false;

}
