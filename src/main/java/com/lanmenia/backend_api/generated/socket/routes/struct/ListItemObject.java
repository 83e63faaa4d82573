/*
 * Reads an id and an optional name for an object attached to a route list item. The constructor
 * runs readJson at once and passes on its checked Exception.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class ListItemObject extends ApiStruct {
    public Integer id;
    public String name;
    public boolean noCheck = false;

    public ListItemObject(JSONObject json) throws Exception {
        this._T = 1190;
        this._CL = "Socket\\Routes__ListItemObject";
        this.readJson(json);
    }

    public void readJson(JSONObject json) throws Exception {
        if (json == null) {
            return;
        }
        if (!this.noCheck && json.has("_t") && json.optInt("_t") != this._T) {
            throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
        }
        // A missing id becomes 0. The name stays null when absent or JSON null.
        this.id = json.optInt("id");
        if (json.has("name") && !json.isNull("name")) {
            this.name = json.optString("name", null);
        }
    }
}
