package com.lanmenia.backend_api.generated.socket.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LoginData
 **/
public class LoginData extends ApiStruct {

    /**
     * Creates and initializes a new instance of <i>LoginData</i> from json object.
     *
     * @param json json object to parse
     * @throws Exception if json has invalid <i>_t</i> value
     **/
    public LoginData(JSONObject json) throws Exception {
        _T = 1117;
        _CL = "Socket__LoginData";
        parseFields(json);
    }

    /**
     * Converts struct to json object
     *
     * @return struct as json object
     * @throws JSONException if a value cannot be put
     **/
    @Override
    public JSONObject toJson() throws JSONException {
        // The base object is extended here, so whatever super.toJson writes is kept and the keys
        // below overwrite any with the same names.
        JSONObject json = super.toJson();
        // Writing "_t" lets a parser of this output pass its type check.
        json.put("_t", _T);
        // A null apiKey or hash is left out by JSONObject.put, so those keys are dropped, not
        // written as null.
        json.put("apiKey", this.apiKey);
        json.put("hash", this.hash);
        json.put("ts", this.ts);
        json.put("uid", this.uid);
        return json;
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

        if (json.has("apiKey") && !json.isNull("apiKey")) {
            this.apiKey = json.optString("apiKey", null);
        }

        if (json.has("hash") && !json.isNull("hash")) {
            this.hash = json.optString("hash", null);
        }

        // A missing "ts" or "uid" becomes 0, so toJson then writes 0 instead of dropping the key.
        this.ts = json.optInt("ts");

        this.uid = json.optInt("uid");
    }

    /**
     * Gets or sets api key
     **/
    public String  apiKey;
    /**
     * Gets or sets hash
     **/
    public String  hash;
    /**
     * Gets or sets timestamp
     **/
    public Integer ts;
    /**
     * Gets or sets user identifier
     **/
    public Integer uid;

    /**
     * Disable type check
     **/
    public boolean noCheck = false;

}
