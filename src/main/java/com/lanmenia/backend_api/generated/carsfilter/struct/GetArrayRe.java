/*
 * Turns one JSON object into four lists, countries, items, types and years, building a Country,
 * Item, Type or Year for each array element. Each element constructor runs its own "_t" check. A
 * mismatched element stops the parse with an exception, and the lists keep only what was added
 * before it.
 */
package com.lanmenia.backend_api.generated.carsfilter.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetArrayRe extends ApiStruct {

    /**
     * The lists start empty and fillFromJson appends to them, so filling the same object twice
     * duplicates entries.
     */
    public java.util.List<Country> countries = new java.util.ArrayList<>();
    public java.util.List<Item> items = new java.util.ArrayList<>();
    public java.util.List<Type> types = new java.util.ArrayList<>();
    public java.util.List<Year> years = new java.util.ArrayList<>();
    public boolean noCheck = false;

    public GetArrayRe(JSONObject source) {
        _T = 1112;
        _CL = "CarsFilter__GetArrayRe";
        fillFromJson(source);
    }

    @SneakyThrows
    public void fillFromJson(JSONObject source) {
        if (source == null) {
            return;
        }

        if (!noCheck && source.has("_t") && source.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        if (source.has("countries") && !source.isNull("countries")) {
            JSONArray arr = source.optJSONArray("countries");
            for (int i = 0; i < arr.length(); i++) {
                // optJSONObject yields null for an element that is not an object. Country's fill
                // then returns early, giving an entry whose cc and count are both null.
                countries.add(new Country(arr.optJSONObject(i)));
            }
        }
        if (source.has("items") && !source.isNull("items")) {
            JSONArray arr = source.optJSONArray("items");
            for (int i = 0; i < arr.length(); i++) {
                items.add(new Item(arr.optJSONObject(i)));
            }
        }
        if (source.has("types") && !source.isNull("types")) {
            JSONArray arr = source.optJSONArray("types");
            for (int i = 0; i < arr.length(); i++) {
                types.add(new Type(arr.optJSONObject(i)));
            }
        }
        if (source.has("years") && !source.isNull("years")) {
            JSONArray arr = source.optJSONArray("years");
            for (int i = 0; i < arr.length(); i++) {
                years.add(new Year(arr.optJSONObject(i)));
            }
        }
    }
}
