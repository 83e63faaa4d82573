/*
 * Parses one refrigerated compartment of a carrier item: an optional alert, an enabled flag and
 * two temperatures. ItemRe builds one Compartment per element of its compartments array, and
 * readJson checks the "_t" type code 1129 first.
 */
package com.lanmenia.backend_api.generated.carrier.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Compartment extends ApiStruct {

    public CompartmentAlert alert;

    public Boolean enabled;

    // temperature or 0
    public Float outgoingTemp;

    // temperature or 0
    public Float setTemp;

    public boolean noCheck = false;

    public Compartment(JSONObject json) throws Exception {
        this._T = 1129;
        this._CL = "Carrier__Compartment";
        this.readJson(json);
    }

    public void readJson(JSONObject parent) throws Exception {
        if (parent==null)
            return;
        if (!noCheck && parent.has("_t") && parent.optInt("_t")!=_T)
            throw new Exception("Undefined type "+_T+"; Check your API SDK version!!!");

        if (parent.has("alert") && !parent.isNull("alert"))
            this.alert = new CompartmentAlert(parent.optJSONObject("alert"));

        if (parent.isNull("enabled"))
            this.enabled = null;
        else
            this.enabled = parent.optBoolean("enabled");

        // optDouble falls back to 0 when the key is missing or not numeric, giving the
        // "temperature or 0" value. The double is narrowed to float, so 21.5 stays 21.5f but 0.1
        // becomes the nearest float.
        this.outgoingTemp = (float) parent.optDouble("outgoingTemp", 0);

        this.setTemp = (float) parent.optDouble("setTemp", 0);
    }

}
