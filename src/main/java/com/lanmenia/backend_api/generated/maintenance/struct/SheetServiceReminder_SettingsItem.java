/*
 * Holds the status field shared by the date, engine-hours, mileage and switch settings items, and
 * parses it after an optional check of _t against 1063.
 */
package com.lanmenia.backend_api.generated.maintenance.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public abstract class SheetServiceReminder_SettingsItem extends ApiStruct {
    public String status;

    /**
     * Subclasses set this to true before calling parseSettingsItem through super, because their
     * payload tags differ from 1063 and the check would otherwise throw.
     */
    public boolean noCheck = false;

    public SheetServiceReminder_SettingsItem() {
        this._T = 1063;
        this._CL = "Maintenance__SheetServiceReminder_SettingsItem";
    }

    public void parseSettingsItem(JSONObject jo) throws Exception {
        if (jo == null) {
            return;
        }
        if (!noCheck && jo.has("_t")) {
            int _t = jo.optInt("_t");
            if (_t != this._T) {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }
        }
        if (jo.has("status") && !jo.isNull("status")) {
            this.status = jo.optString("status", null);
        }
    }
}
