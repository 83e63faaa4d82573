/*
 * Parses the custom-columns response: the constructor sets type number 1661 and calls fromJson,
 * which checks the "_t" tag and fills items from the "items" array. Each element is handed to the
 * static CustomColumn__Value.fromJson and the result appended in array order.
 */
package com.lanmenia.backend_api.generated.objects.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.CustomColumn__Value;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCustomColumnsRe extends ApiStruct {
    public boolean noCheck = false;


    public GetCustomColumnsRe(JSONObject json) {
        _T = 1661;
        _CL = "Objects__GetCustomColumnsRe";
        fromJson(json);
    }


    /**
     * SneakyThrows lets the checked tag-mismatch Exception leave a constructor that declares none.
     */
    @SneakyThrows
    public void fromJson(JSONObject json) {
            if (json == null) return;
            if (!noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }

        // Expects "items" to be a JSON array; optJSONObject passes null for any element that is
        // not an object, and repeated calls keep appending to the same list.
        if (json.has("items") && !json.isNull("items")) {
            JSONArray _a = json.optJSONArray("items");
            for(int i = 0; i < _a.length(); i++) {
                this.items.add(CustomColumn__Value.fromJson(_a.optJSONObject(i)));
            }
        }
 }



    public java.util.List<CustomColumn__Value> items = new java.util.ArrayList<CustomColumn__Value>();
}
