/*
 * Reads one entry of the route list: its distance, start and end, type, id, flags, place,
 * explanation, an optional driver and a list of objects. Nested values go to the Driver and
 * ListItemObject constructors. Their checked exceptions, and the tag check's, pass out of readJson
 * and the constructor.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListItem extends ApiStruct {
    public Integer distance;
    public Driver driver;
    public Integer end;
    public String explanation;
    /**
     * Held as a Long and read with optLong, unlike the Integer ids of the other structs.
     */
    public Long id;
    public Boolean isManual;
    public List<ListItemObject> objects = new ArrayList<>();
    public String place;
    public Boolean priv;
    public Integer start;
    public Integer type;
    public boolean noCheck = false;

    public ListItem(JSONObject json) throws Exception {
        this._T = 1139;
        this._CL = "Socket\\Routes__ListItem";
        this.readJson(json);
    }

    public void readJson(JSONObject json) throws Exception {
        if (json == null) {
            return;
        }
        if (!this.noCheck && json.has("_t") && json.optInt("_t") != this._T) {
            throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
        }
        // distance, end, start and type fall back to 0 when missing.
        this.distance = json.optInt("distance");
        if (json.has("driver") && !json.isNull("driver")) {
            this.driver = new Driver(json.optJSONObject("driver"));
        }
        this.end = json.optInt("end");
        if (json.has("explanation") && !json.isNull("explanation")) {
            this.explanation = json.optString("explanation", null);
        }
        this.id = json.optLong("id");
        // isNull is true both for a missing key and for JSON null, so either gives null. A value
        // that optBoolean cannot read as a boolean gives false.
        this.isManual = json.isNull("isManual") ? null : json.optBoolean("isManual");
        JSONArray jsonArrayObjects = json.optJSONArray("objects");
        if (json.has("objects") && !json.isNull("objects")) {
            for (int i = 0; i < jsonArrayObjects.length(); i++) {
                // Each element is built in order. A non-object element yields a ListItemObject
                // with null id and name, because its readJson returns early on null.
                this.objects.add(new ListItemObject(jsonArrayObjects.optJSONObject(i)));
            }
        }
        // place and explanation stay null unless a non-null value is present.
        if (json.has("place") && !json.isNull("place")) {
            this.place = json.optString("place", null);
        }
        // Handled like isManual: {"priv":true} gives true, while no priv key gives null.
        this.priv = json.isNull("priv") ? null : json.optBoolean("priv");
        this.start = json.optInt("start");
        this.type = json.optInt("type");
    }
}
