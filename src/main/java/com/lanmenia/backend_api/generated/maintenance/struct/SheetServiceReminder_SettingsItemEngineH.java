/*
 * Parses an engine-hours reminder item. The base method reads status with its tag check turned
 * off, then _T becomes 1795, and the override checks the tag and reads three numbers.
 */
package com.lanmenia.backend_api.generated.maintenance.struct;

import org.json.JSONObject;

public class SheetServiceReminder_SettingsItemEngineH extends SheetServiceReminder_SettingsItem {
    public Float current;
    public Float end;
    public Float start;

    public boolean noCheck = false;

    public SheetServiceReminder_SettingsItemEngineH(JSONObject jo) throws Exception
    {
        super.noCheck = true;
        super.parseSettingsItem(jo);
        this._T = 1795;
        this._CL = "Maintenance__SheetServiceReminder_SettingsItemEngineH";
        // This call must follow the _T assignment; if it ran earlier, the check would compare
        // against 1063 and reject a payload tagged 1795.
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
            // optDouble defaults to 0.0, so a missing or non-numeric value gives 0.0, and these
            // Float fields are never null after a parse of non-null JSON.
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
