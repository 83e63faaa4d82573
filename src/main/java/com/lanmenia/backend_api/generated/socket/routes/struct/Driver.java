/*
 * Reads a driver reference, made of a numeric id and an optional title, from JSON. The constructor
 * parses at once and passes on the checked Exception from the tag check.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Driver extends ApiStruct {
    public Integer id;
    public String title;
    public boolean noCheck = false;

    public Driver(JSONObject json) throws Exception {
        this._T = 1761;
        this._CL = "Socket\\Routes__Driver";
        this.readJson(json);
    }

    public void readJson(JSONObject json) throws Exception {
        if (json == null) {
            return;
        }
        if (!this.noCheck && json.has("_t") && json.optInt("_t") != this._T) {
            throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
        }
        // A missing id becomes 0. The title stays null unless a non-null value is present.
        this.id = json.optInt("id");
        if (json.has("title") && !json.isNull("title")) {
            this.title = json.optString("title", null);
        }
    }
}
