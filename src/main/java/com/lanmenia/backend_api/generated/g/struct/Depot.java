/*
 * Reads a depot's deleted flag, id and name from JSON after checking "_t" against 1428.
 */
package com.lanmenia.backend_api.generated.g.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Depot extends ApiStruct {
    public boolean noCheck = false;
    // Is deleted?
    public Boolean deleted;

    // Depot id
    public Integer id;

    // Depot name
    public String name;


    public Depot(JSONObject data) throws Exception {
        super();
        this._T = 1428;
        this._CL = "G__Depot";
        populate(data);
    }

    public void populate(JSONObject data) throws Exception {
        if (data == null)
            return;
        if (!noCheck)
            if (data.has("_t") && data.optInt("_t") != this._T)
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        // isNull also counts a missing key, so deleted is null then. A present non-boolean value
        // reads as false.
        this.deleted = data.isNull("deleted") ? null : data.optBoolean("deleted");
        // optInt gives 0 for a missing or non-numeric id, so id is never null after populate.
        this.id = data.optInt("id");
        if (data.has("name") && !data.isNull("name"))
            this.name = data.optString("name", null);
    }

}
