/*
 * Parses one switch reminder item tagged 2296. The base pass reads status, then the override reads
 * three numeric values and an optional text label.
 */
package com.lanmenia.backend_api.generated.maintenance.struct;

import org.json.JSONObject;

public class SheetServiceReminder_SettingsItemSwitchH extends SheetServiceReminder_SettingsItem {
    public Float current;
    public Float end;
    public String label;
    public Float start;

    public boolean noCheck = false;

    public SheetServiceReminder_SettingsItemSwitchH(JSONObject jo) throws Exception
    {
        // This turns off only the base copy of noCheck; this class's own noCheck stays false, so
        // the later override still checks _t against 2296.
        super.noCheck = true;
        super.parseSettingsItem(jo);
        this._T = 2296;
        this._CL = "Maintenance__SheetServiceReminder_SettingsItemSwitchH";
        parseSettingsItem(jo);
    }

    @Override
    public void parseSettingsItem(JSONObject jo)
    {
        if (jo == null) {
            return;
        }
        try {
            if (!noCheck && jo.has("_t")) {
                int _t = jo.optInt("_t");
                if (_t != this._T) {
                    throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
                }
            }
            this.current = (float) jo.optDouble("current", 0.0);
            this.end = (float) jo.optDouble("end", 0.0);
            // Unlike the numbers, which fall back to 0.0, label stays null when it is missing or
            // JSON null.
            if (jo.has("label") && !jo.isNull("label")) {
                this.label = jo.optString("label", null);
            }
            this.start = (float) jo.optDouble("start", 0.0);
        }catch (Throwable exception)
        {
            // Rethrows the tag-mismatch Exception unchanged, even though this override declares no
            // checked exceptions.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows the original throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
