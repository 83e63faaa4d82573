/*
 * Reads one list entry from JSON: plain strings, an integer id, a Position parsed by
 * Position.fromJson, and a list of Switcher objects built from the "switches" array. Any "_t" code
 * must match 1111 before a field is touched.
 */
package com.lanmenia.backend_api.generated.carsfilter.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONArray;
import org.json.JSONObject;

public class Item extends ApiStruct {

    public String boxModel;
    public String country;
    public String icon;
    public String iconText;
    public Integer id;
    public String label;
    public String number;
    public com.lanmenia.backend_api.generated.g.struct.Position position;
    public String state;
    /**
     * Starts empty, and each fill appends one Switcher per array element without clearing earlier
     * ones.
     */
    public java.util.List<com.lanmenia.backend_api.generated.socket.routes.struct.Switcher> switches = new java.util.ArrayList<>();
    public boolean noCheck = false;

    public Item(JSONObject source) throws Exception {
        _T = 1111;
        _CL = "CarsFilter__Item";
        fillFromJson(source);
    }

    public void fillFromJson(JSONObject source) throws Exception {
        if (source == null) {
            return;
        }

        // A mismatch throws before any field is set, so an object being refilled keeps its
        // previous values.
        if (!noCheck && source.has("_t") && source.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        if (source.has("boxModel") && !source.isNull("boxModel")) {
                boxModel = source.optString("boxModel", null);
        }
        if (source.has("country") && !source.isNull("country")) {
                country = source.optString("country", null);
        }
        if (source.has("icon") && !source.isNull("icon")) {
                icon = source.optString("icon", null);
        }
        if (source.has("iconText") && !source.isNull("iconText")) {
                iconText = source.optString("iconText", null);
        }
        // id is 0 whenever the key is missing or JSON null, and never null.
        id = source.optInt("id");
        if (source.has("label") && !source.isNull("label")) {
                label = source.optString("label", null);
        }
        if (source.has("number") && !source.isNull("number")) {
                number = source.optString("number", null);
        }
        // Skipped when position is absent or JSON null, which leaves the field null on a first
        // fill.
        if (source.has("position") && !source.isNull("position")) {
                position = com.lanmenia.backend_api.generated.g.struct.Position.fromJson(source.optJSONObject("position"));
        }
        if (source.has("state") && !source.isNull("state")) {
                state = source.optString("state", null);
        }
        if (source.has("switches") && !source.isNull("switches")) {
                JSONArray arr = source.optJSONArray("switches");
                for (int i = 0; i < arr.length(); i++) {
                    // A non-object element reaches the Switcher constructor as null from
                    // optJSONObject. Any checked exception that constructor throws propagates
                    // through this method's throws clause.
                    switches.add(new com.lanmenia.backend_api.generated.socket.routes.struct.Switcher(arr.optJSONObject(i)));
                }
        }
    }
}
