/*
 * Parses a paged car list result. The constructor stamps type code 2165, creates an empty list and
 * calls parseJson, which checks the "_t" tag, converts each array element through Car.parse and
 * reads the total count. Any failure, checked or not, leaves parseJson as the original throwable
 * through throwUnchecked.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.Car;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @typeCode 2165
 * @class Cars__FilterSortRe
 */
public class FilterSortRe extends ApiStruct {
    public boolean noCheck = false;

    /**
     * @optional 
     */
    public List<Car> items;

    /**
     * @optional 
     */
    public Integer total;

    public FilterSortRe(JSONObject json) {
        this._T = 2165;
        this._CL = "Cars__FilterSortRe";
        // The list is created before parsing and never cleared, so a second parseJson call appends
        // to the earlier elements.
        items = new ArrayList<Car>();
        parseJson(json);
    }

    public void parseJson(JSONObject json) {
        try {
            if (json == null) return;
            if (!noCheck && json.has("_t") && json.optInt("_t") != this._T)
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

            if (json.has("items") && !json.isNull("items")) {
                JSONArray itemsJsonArr = json.optJSONArray("items");
                for (int i = 0; i < itemsJsonArr.length(); i++) {
                    items.add(Car.parse(itemsJsonArr.optJSONObject(i)));
                }
            }
            // A missing total reads as 0.
            total = json.optInt("total");
        }
        catch (Throwable t) {
            throw throwUnchecked(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable t) throws T {
        // The cast is erased at runtime, so the original throwable object propagates unchanged.
        // The RuntimeException return type is never produced; it only lets the call site write
        // throw.
        throw (T) t;
    }
}
