/*
 * Reads an object group from JSON: color, icon and name strings, an id, a privacy flag, and nested
 * company and user objects built through their own constructors. The no-arg constructor builds an
 * empty group. The JSON constructor fills it through populate after checking "_t" against 1032.
 */
package com.lanmenia.backend_api.generated.g.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class ObjectGroup extends ApiStruct {
    public boolean noCheck = false;
    public String color;

    public Company company;

    public String icon;

    public Integer id;

    // Specifies if object group is public or private.
    public Boolean isPrivate;

    public String name;

    public User user;

    public ObjectGroup() {
        super();
        this._T = 1032;
        this._CL = "G__ObjectGroup";
    }
    public ObjectGroup(JSONObject data) throws Exception {
        super();
        this._T = 1032;
        this._CL = "G__ObjectGroup";
        populate(data);
    }

    public void populate(JSONObject data) throws Exception {
        if (data == null)
            return;
        if (!noCheck)
            if (data.has("_t") && data.optInt("_t") != this._T)
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        if (data.has("color") && !data.isNull("color"))
            this.color = data.optString("color", null);
        // optJSONObject returns null for a non-object value, and the Company is then constructed
        // from null.
        if (data.has("company") && !data.isNull("company"))
            this.company = new Company(data.optJSONObject("company"));
        if (data.has("icon") && !data.isNull("icon"))
            this.icon = data.optString("icon", null);
        // An absent id reads as 0, not null.
        this.id = data.optInt("id");
        // A missing or null isPrivate gives null, so the flag has three states: true, false and
        // unknown.
        this.isPrivate = data.isNull("isPrivate") ? null : data.optBoolean("isPrivate");
        if (data.has("name") && !data.isNull("name"))
            this.name = data.optString("name", null);
        if (data.has("user") && !data.isNull("user"))
            this.user = new User(data.optJSONObject("user"));
    }

}
