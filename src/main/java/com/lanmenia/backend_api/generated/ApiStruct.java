package com.lanmenia.backend_api.generated;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiStruct implements Serializable {

    // Class type code. Not change it
    public int _T;
    // Class type name. Not change it
    public String _CL;

    /**
     * Always returns an empty object; subclasses shown here read JSON but do not override this.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        return json;
    }

    /**
     * Fills the fields from the reply's JSON; the structs that read themselves override it.
     */
    public void readJson(JSONObject json) throws Exception {
    }
}
