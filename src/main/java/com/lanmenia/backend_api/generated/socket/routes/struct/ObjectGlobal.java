/*
 * Reads one global object: an encoded string kept exactly as received, an id, a name and a square
 * value. The text fields are set only when present and not null, while id and square are always
 * assigned.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class ObjectGlobal extends ApiStruct {
    public String encoded;
    public Integer id;
    public String name;
    public Float square;

    public ObjectGlobal() {
        _T = 1179;
        _CL = "Socket\\Routes__ObjectGlobal";
    }
    public boolean noCheck = false;

    @Override
    public void readJson(JSONObject json) throws Exception {
        if (json == null) return;
        if(!noCheck)
        {if(json.has("_t")){
            int t = json.optInt("_t");
            if(t != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }}

        if(json.has("encoded") && !json.isNull("encoded")) {
            this.encoded = json.optString("encoded", null);
        }
        // optInt gives 0 for a missing or non-numeric id.
        this.id = json.optInt("id");
        if(json.has("name") && !json.isNull("name")) {
            this.name = json.optString("name", null);
        }
        // A missing or unparseable square becomes 0. Narrowing to float loses digits, so
        // 1234567.89 is stored as 1234567.875.
        this.square = (float) json.optDouble("square", 0);
    }

    public ObjectGlobal(JSONObject json) throws Exception {
        _T = 1179;
        _CL = "Socket\\Routes__ObjectGlobal";
        readJson(json);
    }
}
