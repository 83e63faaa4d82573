/*
 * Parses an optional title and throws an Exception when "_t" is present and differs from _T.
 * Because _T differs from FieldSenderCarDriver's value, JSON carrying that class's "_t" fails
 * here.
 */
package com.lanmenia.backend_api.generated.messaging.messages.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class FieldSenderDriverCar extends ApiStruct {
    public java.lang.String title;

    public boolean noCheck = false;

    public FieldSenderDriverCar(JSONObject json) throws Exception {
        _T = 1730;
        _CL = "Messaging\\Messages__FieldSenderDriverCar";
        fromJson(json);
    }

    public void fromJson(JSONObject json) throws Exception {
        if (json == null) return;
        if (!noCheck && json.has("_t") && json.optInt("_t") != _T)
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        // A missing or JSON null key keeps the current title.
        if (json.has("title") && !json.isNull("title")) this.title = json.optString("title", null);
    }
}
