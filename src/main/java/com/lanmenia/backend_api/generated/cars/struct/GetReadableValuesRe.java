/*
 * Parses the Cars/GetReadableValues result into a list of ReadableValue objects after checking the
 * "_t" tag against 1108. It builds one object per element of the "items" array, in array order.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Структура, описывающая результат вызова Cars/GetReadableValues
 * 
 * @typeCode 1108
 * @class Cars__GetReadableValuesRe
 */
public class GetReadableValuesRe extends ApiStruct {
    public boolean noCheck = false;

    /**
     * @optional 
     */
    public List<ReadableValue> items;

    public GetReadableValuesRe(JSONObject json) {
        this._T = 1108;
        this._CL = "Cars__GetReadableValuesRe";
        // The list is created before parsing, so it is empty rather than null when "items" is
        // missing or null. Repeated parseJson calls append to it.
        items = new ArrayList<ReadableValue>();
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
                    items.add(new ReadableValue(itemsJsonArr.optJSONObject(i)));
                }
            }
        }
        catch (Throwable t) {
            // Any throwable, including checked ones from the element constructor, propagates
            // unwrapped.
            throw throwUnchecked(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
