/*
 * Builds a cars search response from a JSON object. The constructor sets the type code and class
 * label, then calls parseFields, which copies car ids, per-status counts and the total into public
 * fields. Field initializers run before the constructor body, so the collections already exist and
 * noCheck is still false during that first parse. Setting noCheck only affects later parseFields
 * calls, and those calls add to the existing list and map rather than replacing them.
 */
package com.lanmenia.backend_api.generated.socket.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Cars.Search regular response
 * Full car data response
 */
public class SearchRe extends ApiStruct {

    public boolean noCheck = false;

    public SearchRe(JSONObject json) {
        _T = 1196;
        _CL = "Socket\\Cars__SearchRe";
        parseFields(json);
    }

    public List<Integer> cids = new ArrayList<Integer>();

    /**
     * Struct for every car status. Key is status code, value is number of cars with that status
     * Example: {"idle":12,"busy":2}
     */
    public Map<String, Integer> statusCount = new HashMap<String, Integer>();

    /**
     * Total number of available cars
     */
    public Integer total;


    /**
     * Leaves every field unchanged on null input. A present "_t" that differs from _T throws
     * unless noCheck is set, while an absent "_t" passes. Any failure is rethrown unwrapped.
     */
    public void parseFields(JSONObject json) {
        try {
            if(json == null) {
                return;
            }

            if(!noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new java.lang.Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }

            if(json.has("cids") && !json.isNull("cids")) {
                JSONArray temp=json.optJSONArray("cids");
                for (int i=0; i < temp.length(); i++) {
                    // optInt stores 0 for an element that is neither a number nor a numeric
                    // string.
                    cids.add(temp.optInt(i));
                }
            }

            if(json.has("statusCount") && !json.isNull("statusCount")) {
                Object statusCountUnknownValue = json.opt("statusCount");
                if (statusCountUnknownValue instanceof JSONObject) {
                    JSONObject statusCountJson = (JSONObject) statusCountUnknownValue;
                    Iterator<String> statusCountKeys = statusCountJson.keys();
                    while (statusCountKeys.hasNext()) {
                        String keyName = statusCountKeys.next();

                        statusCount.put(keyName, statusCountJson.optInt(keyName));
                    }
                } else if (statusCountUnknownValue instanceof JSONArray) {
                    JSONArray statusCountJson = (JSONArray) statusCountUnknownValue;
                    for (int i=0; i<statusCountJson.length();i++) {
                        statusCount.put(String.valueOf(i), statusCountJson.optInt(i));
                    }
                }
            }

            // A missing or non-numeric "total" yields 0, so total is never null after a parse.
            total = json.optInt("total");

        } catch (java.lang.Throwable e) {
          throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows the given throwable unchanged, without declaring or wrapping it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked exception passes
        // through undeclared. The return type only lets callers write "throw sneakyThrow(e)",
        // because the method never returns.
        throw (T) thrown;
    }

}
