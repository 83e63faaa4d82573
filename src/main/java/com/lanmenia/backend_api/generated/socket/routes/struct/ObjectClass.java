/*
 * Reads a route object's encoded string, group and own ids, name and square, a float, from JSON.
 * _CL names the type Routes__Object, while the Java class is ObjectClass.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class ObjectClass extends ApiStruct {
    public String encoded;
    public Integer group_id;
    public Integer id;
    public String name;
    public Float square;
    public boolean noCheck = false;

    public ObjectClass(JSONObject json) throws Exception {
        this._T = 1163;
        this._CL = "Socket\\Routes__Object";
        this.readJson(json);
    }

    public void readJson(JSONObject json) throws Exception {
        if (json == null) {
            return;
        }
        // As elsewhere, a JSON object without _t is accepted, and a different _t throws with this
        // type's tag in the message.
        if (!this.noCheck && json.has("_t") && json.optInt("_t") != this._T) {
            throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
        }
        if (json.has("encoded") && !json.isNull("encoded")) {
            this.encoded = json.optString("encoded", null);
        }
        // Both ids default to 0 when missing.
        this.group_id = json.optInt("group_id");
        this.id = json.optInt("id");
        if (json.has("name") && !json.isNull("name")) {
            this.name = json.optString("name", null);
        }
        // A missing square gives 0.0. The double is narrowed to float, so a value such as
        // 1234.56789 keeps only about seven significant digits.
        this.square = (float) json.optDouble("square", 0.0f);
    }
}
