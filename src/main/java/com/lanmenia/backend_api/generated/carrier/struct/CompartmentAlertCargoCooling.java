/*
 * Parses a cooling range of two floats for a compartment alert, after checking the "_t" type code
 * 1131.
 */
package com.lanmenia.backend_api.generated.carrier.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class CompartmentAlertCargoCooling extends ApiStruct {

    public Float from;

    public Float to;

    public boolean noCheck = false;

    public CompartmentAlertCargoCooling(JSONObject json) throws Exception {
        this._T = 1131;
        this._CL = "Carrier__CompartmentAlertCargoCooling";
        this.readJson(json);
    }

    public void readJson(JSONObject parent) throws Exception {
        if (parent==null)
            return;
        if (!noCheck && parent.has("_t") && parent.optInt("_t")!=_T)
            throw new Exception("Undefined type "+_T+"; Check your API SDK version!!!");

        // Each bound falls back to 0 when missing or non-numeric; for example
        // {"from":-18,"to":-15} gives -18.0f and -15.0f.
        this.from = (float) parent.optDouble("from", 0);

        this.to = (float) parent.optDouble("to", 0);
    }

}
