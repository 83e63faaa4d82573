/*
 * Parses the Cars/GetArray result into a map of cars keyed by Long. The constructor creates the
 * empty map and calls parseJson. parseJson checks the "_t" tag, accepts "items" either as an
 * object or as an array, and passes each element to Car.parse. Failures are rethrown unchanged
 * through throwUnchecked.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.Car;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Структура, описывающая результат вызова Cars/GetArray
 * 
 * @typeCode 1012
 * @class Cars__GetArrayRe
 */
public class GetArrayRe extends ApiStruct {
    public boolean noCheck = false;

    /**
     * @optional 
     */
    public Map<Long, Car> items;

    public GetArrayRe(JSONObject json) {
        this._T = 1012;
        this._CL = "Cars__GetArrayRe";
        items = new HashMap<Long, Car>();
        parseJson(json);
    }

    public void parseJson(JSONObject json) {
        try {
            if (json == null) return;
            if (!noCheck && json.has("_t") && json.optInt("_t") != this._T)
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

            if (json.has("items") && !json.isNull("items")) {
                Object obj = json.opt("items");
                // In the object form each key must parse as a long; for example, {"17": {...}}
                // maps 17L to that car. A non-numeric key makes Long.parseLong throw
                // NumberFormatException, which leaves through the catch.
                if (obj instanceof JSONObject) {
                    JSONObject itemsJsonObj = (JSONObject)obj;
                    Iterator<String> keySet = itemsJsonObj.keys();
                    String key;
                    while (keySet.hasNext()) {
                        key = keySet.next();
                        items.put(Long.parseLong(key), Car.parse(itemsJsonObj.optJSONObject(key)));
                    }
                }
                else if (obj instanceof JSONArray) {
                    JSONArray itemsJsonArr = (JSONArray)obj;
                    for (int i = 0; i < itemsJsonArr.length(); i++) {
                        items.put((long)i, Car.parse(itemsJsonArr.optJSONObject(i)));
                    }
                }
            }
        }
        catch (Throwable t) {
            throw throwUnchecked(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
