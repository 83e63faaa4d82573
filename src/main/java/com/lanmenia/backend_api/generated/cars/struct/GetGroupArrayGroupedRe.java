/*
 * Parses the grouped car-group list. The constructor stamps type code 1758, creates an empty list
 * and calls parseJson, which checks the "_t" tag and builds a CarGroupGrouped from each array
 * element in order.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.CarGroupGrouped;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Список групп ТС
 * 
 * @typeCode 1758
 * @class Cars__GetGroupArrayGroupedRe
 */
public class GetGroupArrayGroupedRe extends ApiStruct {
    public boolean noCheck = false;

    /**
     * @optional 
     */
    public List<CarGroupGrouped> items;

    public GetGroupArrayGroupedRe(JSONObject json) {
        this._T = 1758;
        this._CL = "Cars__GetGroupArrayGroupedRe";
        items = new ArrayList<CarGroupGrouped>();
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
                    // optJSONObject yields null for an element that is not a JSON object, and that
                    // null is passed to the constructor as it is.
                    items.add(new CarGroupGrouped(itemsJsonArr.optJSONObject(i)));
                }
            }
        }
        catch (Throwable t) {
            // Checked exceptions from the element constructor leave here unwrapped, even though
            // parseJson declares none.
            throw throwUnchecked(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
