/*
 * Builds an outgoing receiver reference: set id and type after the no-argument constructor, then
 * toJson adds "_t", "id" and "type" to whatever the ApiStruct base toJson returns.
 */
package com.lanmenia.backend_api.generated.messaging.conversations.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONException;
import org.json.JSONObject;

public class Receiver extends ApiStruct {
    public java.lang.Integer id;

    public java.lang.String type;

    public boolean noCheck = false;


    public Receiver() {
        _T = 1720;
        _CL = "Messaging\\Conversations__Receiver";
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject result = super.toJson();
        result.put("_t", _T);
        result.put("id", id);
        result.put("type", type);
        return result;
    }

}
