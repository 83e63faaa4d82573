/*
 * Parses one service reminder, checked against tag 1059, and passes its settings object to
 * SheetServiceReminder_Settings, which in turn parses the date, engine-hours, mileage and switch
 * items. A tag mismatch anywhere in that nested chain throws out of this constructor.
 */
package com.lanmenia.backend_api.generated.maintenance.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class SheetServiceReminder extends ApiStruct {
    public Integer id;
    public Boolean isDone;
    public SheetServiceReminder_Settings settings;
    public String source;
    public String status;
    public String title;

    public boolean noCheck = false;

    public SheetServiceReminder(JSONObject jo) throws Exception {
        this._T = 1059;
        this._CL = "Maintenance__SheetServiceReminder";
        parseSheetServiceReminder(jo);
    }

    public void parseSheetServiceReminder(JSONObject jo) throws Exception {
        if (jo == null) {
            return;
        }
        if (!noCheck && jo.has("_t")) {
            int _t = jo.optInt("_t");
            if (_t != this._T) {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }
        }
        // Returns 0 when id is absent or not a number, so an id of 0 cannot be told apart from a
        // missing one.
        this.id = jo.optInt("id");
        // isNull also covers a missing key, so isDone is null unless a value is present.
        this.isDone = jo.isNull("isDone") ? null : jo.optBoolean("isDone");
        if (jo.has("settings") && !jo.isNull("settings")) {
            this.settings = new SheetServiceReminder_Settings(jo.optJSONObject("settings"));
        }
        if (jo.has("source") && !jo.isNull("source")) {
            this.source = jo.optString("source", null);
        }
        if (jo.has("status") && !jo.isNull("status")) {
            this.status = jo.optString("status", null);
        }
        if (jo.has("title") && !jo.isNull("title")) {
            this.title = jo.optString("title", null);
        }
    }
}
