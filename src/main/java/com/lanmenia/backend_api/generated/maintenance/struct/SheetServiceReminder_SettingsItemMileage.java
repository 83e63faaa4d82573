/*
 * Parses a mileage reminder item the same way as the engine-hours item, but with tag 1796. Status
 * comes from the base pass, then current, end and start are read as numbers.
 */
package com.lanmenia.backend_api.generated.maintenance.struct;

import org.json.JSONObject;

public class SheetServiceReminder_SettingsItemMileage extends SheetServiceReminder_SettingsItem {
    public Float current;
    public Float end;
    public Float start;

    public boolean noCheck = false;

    public SheetServiceReminder_SettingsItemMileage(JSONObject jo) throws Exception
    {
        // Without this line, the base pass would compare a payload's _t of 1796 with the base tag
        // 1063 and throw.
        super.noCheck = true;
        super.parseSettingsItem(jo);
        this._T = 1796;
        this._CL = "Maintenance__SheetServiceReminder_SettingsItemMileage";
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
            // Each value is read as a double and narrowed to float, so a missing key gives 0.0 and
            // large or finely detailed numbers lose precision.
            this.current = (float) jo.optDouble("current", 0.0);
            this.end = (float) jo.optDouble("end", 0.0);
            this.start = (float) jo.optDouble("start", 0.0);
        }catch (Throwable exception)
        {
            throw sneakyThrow(exception);
        }
    }

    // Rethrows the original throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
