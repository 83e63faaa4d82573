/*
 * Copies one licence entry from JSON after checking its _t tag against 1058. Dates and text fields
 * are kept as the strings received, and no date parsing happens here.
 */
package com.lanmenia.backend_api.generated.maintenance.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class SheetLicense extends ApiStruct {
    public String endDate;
    public Integer id;
    public Boolean isDone;
    public String startDate;
    public String status;
    public String title;
    public String type;

    /**
     * Skips the _t check only in later direct calls to parseSheetLicense; the constructor always
     * runs with it false.
     */
    public boolean noCheck = false;

    public SheetLicense(JSONObject jo) throws Exception {
        this._T = 1058;
        this._CL = "Maintenance__SheetLicense";
        parseSheetLicense(jo);
    }

    public void parseSheetLicense(JSONObject jo) throws Exception {
        if (jo == null) {
            return;
        }
        if (!noCheck && jo.has("_t")) {
            int _t = jo.optInt("_t");
            if (_t != this._T) {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }
        }
        if (jo.has("endDate") && !jo.isNull("endDate")) {
            this.endDate = jo.optString("endDate", null);
        }
        // A missing or non-numeric id becomes 0, while a null jo leaves id null because parsing
        // stops before this line.
        this.id = jo.optInt("id");
        // A missing key or JSON null gives null; any other non-boolean value gives false.
        this.isDone = jo.isNull("isDone") ? null : jo.optBoolean("isDone");
        if (jo.has("startDate") && !jo.isNull("startDate")) {
            this.startDate = jo.optString("startDate", null);
        }
        if (jo.has("status") && !jo.isNull("status")) {
            this.status = jo.optString("status", null);
        }
        if (jo.has("title") && !jo.isNull("title")) {
            this.title = jo.optString("title", null);
        }
        if (jo.has("type") && !jo.isNull("type")) {
            this.type = jo.optString("type", null);
        }
    }
}
