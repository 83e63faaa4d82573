/*
 * Parses the temperature-sensor result into a list of TemperatureSensorItem objects, one per
 * "items" element, after checking the "_t" tag against 1622. Failures leave parseJson as the
 * original throwable through throwUnchecked.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Получить температурные сенсоры
 * 
 * @typeCode 1622
 * @class Cars__GetTemperatureSensorsRe
 */
public class GetTemperatureSensorsRe extends ApiStruct {
    public boolean noCheck = false;

    /**
     * @optional 
     */
    public List<TemperatureSensorItem> items;

    public GetTemperatureSensorsRe(JSONObject json) {
        this._T = 1622;
        this._CL = "Cars__GetTemperatureSensorsRe";
        // The list exists before parsing, so callers see an empty list, not null, when the
        // response has no "items".
        items = new ArrayList<TemperatureSensorItem>();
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
                    // optJSONObject returns null for an element that is not an object, and that
                    // null is handed to the constructor.
                    items.add(new TemperatureSensorItem(itemsJsonArr.optJSONObject(i)));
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
