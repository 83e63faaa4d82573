/*
 * Parses a from and to pair of strings for a compartment alert, after checking the "_t" type code
 * 1132. The values are kept as raw text and are not parsed.
 */
package com.lanmenia.backend_api.generated.carrier.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class CompartmentAlertDate extends ApiStruct {

    public String from;

    public String to;

    public boolean noCheck = false;

    public CompartmentAlertDate(JSONObject json) throws Exception {
        this._T = 1132;
        this._CL = "Carrier__CompartmentAlertDate";
        this.readJson(json);
    }

    public void readJson(JSONObject parent) throws Exception {
        if (parent==null)
            return;
        if (!noCheck && parent.has("_t") && parent.optInt("_t")!=_T)
            throw new Exception("Undefined type "+_T+"; Check your API SDK version!!!");

        // A missing or JSON-null bound leaves the field unchanged. A non-string value is stored as
        // its JSON text, so 5 becomes "5".
        if (parent.has("from") && !parent.isNull("from"))
            this.from = parent.optString("from", null);

        if (parent.has("to") && !parent.isNull("to"))
            this.to = parent.optString("to", null);
    }

}
