/*
 * Reads one optional title after the usual "_t" check against _T. The constructor declares
 * Exception because a mismatch throws one.
 */
package com.lanmenia.backend_api.generated.messaging.messages.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class FieldSenderCarDriver extends ApiStruct {
    public java.lang.String title;

    public boolean noCheck = false;

    public FieldSenderCarDriver(JSONObject json) throws Exception {
        _T = 1729;
        _CL = "Messaging\\Messages__FieldSenderCarDriver";
        fromJson(json);
    }

    public void fromJson(JSONObject json) throws Exception {
        if (json == null) return;
        if (!noCheck && json.has("_t") && json.optInt("_t") != _T)
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        // A missing or JSON null title leaves the field unchanged instead of clearing it.
        if (json.has("title") && !json.isNull("title")) this.title = json.optString("title", null);
    }
}
