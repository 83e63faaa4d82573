/*
 * Parses the Cars/GetRelays result into a list of RelayRe objects after the "_t" tag check against
 * type code 1137. The objects are built from the "items" array in order.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Структура, описывающая результат вызова Cars/GetRelays
 * 
 * @typeCode 1137
 * @class Cars__GetRelaysRe
 */
public class GetRelaysRe extends ApiStruct {
    public boolean noCheck = false;

    /**
     * @optional 
     */
    public List<RelayRe> items;

    public GetRelaysRe(JSONObject json) {
        this._T = 1137;
        this._CL = "Cars__GetRelaysRe";
        // The result is an empty list when "items" is absent or null. The list is never cleared,
        // so a second parseJson call adds to it.
        items = new ArrayList<RelayRe>();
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
                    // Elements that are not JSON objects are passed on as null.
                    items.add(new RelayRe(itemsJsonArr.optJSONObject(i)));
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
