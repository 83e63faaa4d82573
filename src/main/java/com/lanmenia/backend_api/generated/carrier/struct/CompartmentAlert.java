/*
 * Parses the alert attached to a compartment: text fields, a setpoint, and two nested ranges built
 * by CompartmentAlertCargoCooling and CompartmentAlertDate. readJson checks the "_t" type code
 * 1133, then copies each key. Nested objects are built only when the key is present and not JSON
 * null; otherwise their fields stay null.
 */
package com.lanmenia.backend_api.generated.carrier.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class CompartmentAlert extends ApiStruct {

    public String author;

    public String cargo;

    public CompartmentAlertCargoCooling cargoCooling;

    public CompartmentAlertDate date;

    public String requiredState;

    public Float setpoint;

    public boolean noCheck = false;

    public CompartmentAlert(JSONObject json) throws Exception {
        this._T = 1133;
        this._CL = "Carrier__CompartmentAlert";
        this.readJson(json);
    }

    public void readJson(JSONObject parent) throws Exception {
        if (parent==null)
            return;
        if (!noCheck && parent.has("_t") && parent.optInt("_t")!=_T)
            throw new Exception("Undefined type "+_T+"; Check your API SDK version!!!");

        if (parent.has("author") && !parent.isNull("author"))
            this.author = parent.optString("author", null);

        if (parent.has("cargo") && !parent.isNull("cargo"))
            this.cargo = parent.optString("cargo", null);

        // If the value is not an object, optJSONObject yields null and the nested readJson returns
        // at once, leaving from and to null.
        if (parent.has("cargoCooling") && !parent.isNull("cargoCooling"))
            this.cargoCooling = new CompartmentAlertCargoCooling(parent.optJSONObject("cargoCooling"));

        if (parent.has("date") && !parent.isNull("date"))
            this.date = new CompartmentAlertDate(parent.optJSONObject("date"));

        if (parent.has("requiredState") && !parent.isNull("requiredState"))
            this.requiredState = parent.optString("requiredState", null);

        // A missing setpoint becomes 0.0f, so it cannot be told apart from an explicit 0.
        this.setpoint = (float) parent.optDouble("setpoint", 0);
    }

}
