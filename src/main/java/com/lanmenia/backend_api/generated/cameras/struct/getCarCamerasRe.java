/*
 * Parses the top-level camera listing: a list of integrations, each holding its cameras, so one
 * call builds the whole Integration and Camera tree. The constructor sets type code 2048's sibling
 * code 1745 and calls readJson, which checks "_t" and then builds one Integration per array
 * element.
 */
package com.lanmenia.backend_api.generated.cameras.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class getCarCamerasRe extends ApiStruct {

    // integrations[]
    public List<Integration> integrations = new ArrayList<>();

    public boolean noCheck = false;

    public getCarCamerasRe(JSONObject json) {
        this._T = 1745;
        this._CL = "Cameras__getCarCamerasRe";
        this.readJson(json);
    }

    public void readJson(JSONObject parent) {
        try {
            if (parent==null)
                return;
            if (!noCheck && parent.has("_t") && parent.optInt("_t")!=_T)
                throw new Exception("Undefined type "+_T+"; Check your API SDK version!!!");

            // integrations[]
            if (parent.has("integrations") && !parent.isNull("integrations")) {
                JSONArray listIn = parent.optJSONArray("integrations");
                for(int ai=0; ai<listIn.length(); ai++) {
                    // Integration declares a checked Exception, and the catch below rethrows it
                    // unchanged. A type mismatch in any nested entry therefore aborts the whole
                    // parse, leaving the entries already added in the list.
                    this.integrations.add(new Integration(listIn.optJSONObject(ai)));
                }
            }
        } catch (Throwable ex) {
            throw lombok.Lombok.sneakyThrow(ex);
        }
    }

}
