/*
 * Parses a maintenance sheet holding two lists, licences and service reminders, building each
 * element through SheetLicense or SheetServiceReminder. Both lists are created empty in the
 * constructor before parsing, so a missing or null key leaves an empty list rather than null. A
 * mismatched _t tag on the sheet or on any element aborts the whole parse with an exception.
 */
package com.lanmenia.backend_api.generated.maintenance.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sheet extends ApiStruct {
    public List<SheetLicense> licences;
    public List<SheetServiceReminder> serviceReminders;

    public boolean noCheck = false;

    public Sheet(JSONObject jo) throws Exception {
        this.licences = new ArrayList<>();
        this.serviceReminders = new ArrayList<>();
        this._T = 1060;
        this._CL = "Maintenance__Sheet";
        parseSheet(jo);
    }

    public void parseSheet(JSONObject jo) throws Exception {
        if (jo == null) {
            return;
        }
        if (!noCheck && jo.has("_t")) {
            int _t = jo.optInt("_t");
            if (_t != this._T) {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }
        }
        if (jo.has("licences") && !jo.isNull("licences")) {
            JSONArray ja_licences = jo.optJSONArray("licences");
            for (int i_licences = 0; i_licences < ja_licences.length(); i_licences++) {
                // A non-object array element gives null from optJSONObject, so it adds a
                // SheetLicense whose fields are all null.
                this.licences.add(new SheetLicense(ja_licences.optJSONObject(i_licences)));
            }
        }
        if (jo.has("serviceReminders") && !jo.isNull("serviceReminders")) {
            JSONArray ja_serviceReminders = jo.optJSONArray("serviceReminders");
            for (int i_serviceReminders = 0; i_serviceReminders < ja_serviceReminders.length(); i_serviceReminders++) {
                this.serviceReminders.add(new SheetServiceReminder(ja_serviceReminders.optJSONObject(i_serviceReminders)));
            }
        }
    }
}
