package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class RelayRe extends ApiStruct {

    public Boolean active;
    public Integer buttonTimeoutSeconds;
    public Integer buttonTimeoutSecondsRemaining;
    public Boolean controlWhileMoving;
    public Integer id;
    public Boolean needsPassword;
    public Boolean pending;
    public String statusText;
    public String title;
    public String type;
    public boolean noCheck = false;

    public RelayRe(JSONObject source) throws Exception {
        _T = 1136;
        _CL = "Cars__RelayRe";
        fillFromJson(source);
    }

    public void fillFromJson(JSONObject source) throws Exception {
        if (source == null) {
            return;
        }

        // Throws only when "_t" is present and differs from 1136, for example 1107. A missing "_t"
        // passes, while a non-numeric one reads as 0 and fails.
        if (!noCheck && source.has("_t") && source.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        active = source.isNull("active") ? null : source.optBoolean("active");
        buttonTimeoutSeconds = source.isNull("buttonTimeoutSeconds") ? null : source.optInt("buttonTimeoutSeconds");
        buttonTimeoutSecondsRemaining = source.isNull("buttonTimeoutSecondsRemaining") ? null : source.optInt("buttonTimeoutSecondsRemaining");
        controlWhileMoving = source.isNull("controlWhileMoving") ? null : source.optBoolean("controlWhileMoving");
        // Unlike the other numeric fields, id is never null after this line: a missing or
        // JSON-null id becomes 0.
        id = source.optInt("id");
        needsPassword = source.isNull("needsPassword") ? null : source.optBoolean("needsPassword");
        pending = source.isNull("pending") ? null : source.optBoolean("pending");
        if (source.has("statusText") && !source.isNull("statusText")) {
                statusText = source.optString("statusText", null);
        }
        if (source.has("title") && !source.isNull("title")) {
                title = source.optString("title", null);
        }
        if (source.has("type") && !source.isNull("type")) {
                type = source.optString("type", null);
        }
    }
}
