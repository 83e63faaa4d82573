/*
 * Parses a carrier item's status: battery voltage, engine hours, incoming temperature, last update
 * time, state, and two lists built from nested arrays, with one Compartment or ReeferAlarm per
 * element. readJson checks the "_t" type code 1127, then reads keys alphabetically. Numeric fields
 * default to 0 when missing, while enabled and state stay null. The lists are appended to, so a
 * second readJson call adds duplicates.
 */
package com.lanmenia.backend_api.generated.carrier.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemRe extends ApiStruct {

    public Float batteryVoltage;

    // compartments[]
    public List<Compartment> compartments = new ArrayList<>();

    public Integer dieselHours;

    public Boolean enabled;

    // temperature or 0
    public Float incomingTemp;

    // timestamp of last update
    public Integer lastTs;

    // reeferAlarms[]
    public List<ReeferAlarm> reeferAlarms = new ArrayList<>();

    // @Null
    public String state;

    public boolean noCheck = false;

    public ItemRe(JSONObject json) throws Exception {
        this._T = 1127;
        this._CL = "Carrier__ItemRe";
        this.readJson(json);
    }

    public void readJson(JSONObject parent) throws Exception {
        if (parent==null)
            return;
        if (!noCheck && parent.has("_t") && parent.optInt("_t")!=_T)
            throw new Exception("Undefined type "+_T+"; Check your API SDK version!!!");

        this.batteryVoltage = (float) parent.optDouble("batteryVoltage", 0);

        // compartments[]
        if (parent.has("compartments") && !parent.isNull("compartments")) {
            // A Compartment that throws, for example one whose "_t" differs, propagates out of
            // this method and leaves the reefer alarms unread.
            JSONArray listIn = parent.optJSONArray("compartments");
            for(int ai=0; ai<listIn.length(); ai++) {
                this.compartments.add(new Compartment(listIn.optJSONObject(ai)));
            }
        }

        // Missing or non-numeric dieselHours and lastTs both read as 0.
        this.dieselHours = parent.optInt("dieselHours");

        if (parent.isNull("enabled"))
            this.enabled = null;
        else
            this.enabled = parent.optBoolean("enabled");

        this.incomingTemp = (float) parent.optDouble("incomingTemp", 0);

        this.lastTs = parent.optInt("lastTs");

        // reeferAlarms[]
        if (parent.has("reeferAlarms") && !parent.isNull("reeferAlarms")) {
            // Elements that are not objects become ReeferAlarm objects whose name and type stay
            // null.
            JSONArray listIn = parent.optJSONArray("reeferAlarms");
            for(int ai=0; ai<listIn.length(); ai++) {
                this.reeferAlarms.add(new ReeferAlarm(listIn.optJSONObject(ai)));
            }
        }

        if (parent.has("state") && !parent.isNull("state"))
            this.state = parent.optString("state", null);
    }

}
