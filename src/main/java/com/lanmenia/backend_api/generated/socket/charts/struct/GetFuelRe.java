/*
 * Builds a fuel chart response from a JSON object. The constructor sets the type code and label,
 * then parseFields fills three integer lists, a no-data flag and a period. Calling parseFields
 * again appends to the lists but overwrites noData and period.
 */
package com.lanmenia.backend_api.generated.socket.charts.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Charts.GetFuel regular response
 * Fuel Events data response
 */
public class GetFuelRe extends ApiStruct {

    public boolean noCheck = false;

    public GetFuelRe(JSONObject json) {
        _T = 1364;
        _CL = "Socket\\Charts__GetFuelRe";
        parseFields(json);
    }

    public List<Integer> add = new ArrayList<Integer>();

    public Boolean noData;

    public Float period;

    public List<Integer> remove = new ArrayList<Integer>();

    public List<Integer> volume = new ArrayList<Integer>();


    public void parseFields(JSONObject json) {
        try {
            if(json == null) {
                return;
            }

            // Applies the type check only when "_t" is present and noCheck is false, and names the
            // expected code in the message.
            if(!noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new java.lang.Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }

            if(json.has("add") && !json.isNull("add")) {
                JSONArray temp=json.optJSONArray("add");
                for (int i=0; i < temp.length(); i++) {
                    // optInt stores 0 for an element that is neither a number nor a numeric
                    // string.
                    add.add(temp.optInt(i));
                }
            }

            // Uses null when the key is absent or JSON null. Any other value goes through
            // optBoolean, which yields false unless the value reads as true.
            noData = json.isNull("noData") ? null : json.optBoolean("noData");

            // Becomes 0.0f when the key is missing or non-numeric. Narrowing to float can drop
            // precision.
            period = (float) json.optDouble("period", 0);

            if(json.has("remove") && !json.isNull("remove")) {
                JSONArray temp=json.optJSONArray("remove");
                for (int i=0; i < temp.length(); i++) {
                    remove.add(temp.optInt(i));
                }
            }

            if(json.has("volume") && !json.isNull("volume")) {
                JSONArray temp=json.optJSONArray("volume");
                for (int i=0; i < temp.length(); i++) {
                    volume.add(temp.optInt(i));
                }
            }

        } catch (java.lang.Throwable e) {
          throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows the given throwable unchanged, without declaring or wrapping it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
