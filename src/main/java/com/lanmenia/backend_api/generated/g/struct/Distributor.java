/*
 * Reads a distributor, including a parent distributor built recursively from the nested "parent"
 * object, after checking "_t" against 1018. Each level runs the same populate, so a chain of
 * parents in the JSON becomes a chain of Distributor objects, each with its own tag check. An
 * error at any depth aborts the whole read.
 */
package com.lanmenia.backend_api.generated.g.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Distributor extends ApiStruct {
    public boolean noCheck = false;
    // distributor's ID
    public Integer id;

    // distributor's name
    public String name;

    public Distributor parent;

    public String support_email;

    public String support_phone;


    public Distributor(JSONObject data) throws Exception {
        super();
        this._T = 1018;
        this._CL = "G__Distributor";
        populate(data);
    }

    public void populate(JSONObject data) throws Exception {
        if (data == null)
            return;
        if (!noCheck)
            if (data.has("_t") && data.optInt("_t") != this._T)
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        // A missing or non-numeric id becomes 0, not null.
        this.id = data.optInt("id");
        if (data.has("name") && !data.isNull("name"))
            this.name = data.optString("name", null);
        // If "parent" holds something other than an object, optJSONObject returns null. The parent
        // then becomes an empty Distributor, because populate returns at once on null.
        if (data.has("parent") && !data.isNull("parent"))
            this.parent = new Distributor(data.optJSONObject("parent"));
        if (data.has("support_email") && !data.isNull("support_email"))
            this.support_email = data.optString("support_email", null);
        if (data.has("support_phone") && !data.isNull("support_phone"))
            this.support_phone = data.optString("support_phone", null);
    }

}
