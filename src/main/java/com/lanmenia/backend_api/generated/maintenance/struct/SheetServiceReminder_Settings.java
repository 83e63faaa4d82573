/*
 * Parses a reminder's settings into up to three single items (date, engine hours, mileage) and a
 * list of switch items. Each single item stays null when its key is missing or null, while
 * switches starts as an empty list in the constructor. Every item class runs its own two-stage
 * parse: first the shared status field, then its own values.
 */
package com.lanmenia.backend_api.generated.maintenance.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SheetServiceReminder_Settings extends ApiStruct {
    public SheetServiceReminder_SettingsItemDate date;
    public SheetServiceReminder_SettingsItemEngineH engineHours;
    public SheetServiceReminder_SettingsItemMileage mileage;
    public List<SheetServiceReminder_SettingsItemSwitchH> switches;

    public boolean noCheck = false;

    public SheetServiceReminder_Settings(JSONObject jo) throws Exception {
        // Allocated before parsing, so callers can iterate switches without a null check, even
        // when parsing returns early on a null jo.
        this.switches = new ArrayList<>();
        this._T = 1064;
        this._CL = "Maintenance__SheetServiceReminder_Settings";
        parseSheetServiceReminderSettings(jo);
    }

    public void parseSheetServiceReminderSettings(JSONObject jo) throws Exception {
        if (jo == null) {
            return;
        }
        if (!noCheck && jo.has("_t")) {
            int _t = jo.optInt("_t");
            if (_t != this._T) {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }
        }
        if (jo.has("date") && !jo.isNull("date")) {
            this.date = new SheetServiceReminder_SettingsItemDate(jo.optJSONObject("date"));
        }
        if (jo.has("engineHours") && !jo.isNull("engineHours")) {
            this.engineHours = new SheetServiceReminder_SettingsItemEngineH(jo.optJSONObject("engineHours"));
        }
        if (jo.has("mileage") && !jo.isNull("mileage")) {
            this.mileage = new SheetServiceReminder_SettingsItemMileage(jo.optJSONObject("mileage"));
        }
        if (jo.has("switches") && !jo.isNull("switches")) {
            JSONArray ja_switches = jo.optJSONArray("switches");
            for (int i_switches = 0; i_switches < ja_switches.length(); i_switches++) {
                // Elements keep their array order; a non-object element yields an item whose
                // status and values all stay null.
                this.switches.add(new SheetServiceReminder_SettingsItemSwitchH(ja_switches.optJSONObject(i_switches)));
            }
        }
    }
}
