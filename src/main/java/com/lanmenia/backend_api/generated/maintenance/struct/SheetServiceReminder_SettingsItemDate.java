/*
 * Parses a date-based reminder item in two passes over the same JSON. The constructor turns off
 * the base check, lets the base method read status, switches _T and _CL to this class's values,
 * and then calls the overriding method, which checks _t against 1794 and reads the three date
 * strings.
 */
package com.lanmenia.backend_api.generated.maintenance.struct;

import org.json.JSONObject;

public class SheetServiceReminder_SettingsItemDate extends SheetServiceReminder_SettingsItem {
    public String current;
    public String end;
    public String start;

    /**
     * This hides the base field of the same name: the base parse reads the base copy, which the
     * constructor sets to true, while the override reads this one, which stays false.
     */
    public boolean noCheck = false;

    public SheetServiceReminder_SettingsItemDate(JSONObject jo) throws Exception
    {
        super.noCheck = true;
        // Calling through super runs the base implementation directly; a plain call would dispatch
        // to the override below.
        super.parseSettingsItem(jo);
        this._T = 1794;
        this._CL = "Maintenance__SheetServiceReminder_SettingsItemDate";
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
            if (jo.has("current") && !jo.isNull("current")) {
                this.current = jo.optString("current", null);
            }
            if (jo.has("end") && !jo.isNull("end")) {
                this.end = jo.optString("end", null);
            }
            if (jo.has("start") && !jo.isNull("start")) {
                this.start = jo.optString("start", null);
            }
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
