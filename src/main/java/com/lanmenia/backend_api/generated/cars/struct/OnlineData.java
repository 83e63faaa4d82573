/*
 * Builds one vehicle's online snapshot from a JSON object: a list of Accessory records, a map of
 * custom column values, a nested reefer object and many display strings. The constructor stamps
 * type code 1175, creates the empty list and map, then calls parseJson. parseJson checks the "_t"
 * tag and builds each Accessory in array order. It converts custom columns through
 * CustomColumn__Value.fromJson and copies each string only when its key holds a non-null value.
 * Exceptions from Accessory's constructor, including its own tag check, leave parseJson unchanged.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.carrier.struct.ItemRe;
import com.lanmenia.backend_api.generated.g.struct.CustomColumn__Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineData extends ApiStruct {
    /**
     * Field initializers run before the constructor body, so the tag check is always active during
     * construction. Setting this to true only skips it in later parseJson calls.
     */
    public boolean noCheck = false;

    /**
     * @optional 
     */
    public List<Accessory> accesorry;

    /**
     * @optional 
     */
    public String address;

    /**
     * @optional 
     */
    public String battery_level_and_battery_percentage;

    /**
     * @optional 
     */
    public String can_distance;

    /**
     * @optional 
     */
    public String can_engine_hours;

    /**
     * @optional 
     */
    public String can_total_fuel_consumed;

    /**
     * @optional 
     */
    public Map<String, CustomColumn__Value> customColumns;

    /**
     * @optional 
     */
    public String depot;

    /**
     * @optional 
     */
    public String distance_today;

    /**
     * @optional 
     */
    public String driver;

    /**
     * @optional 
     */
    public String driving_today;

    /**
     * @optional 
     */
    public String fuel_level;

    /**
     * @optional 
     */
    public String gps_distance;

    /**
     * @optional 
     */
    public String gps_engine_hours;

    /**
     * @optional 
     */
    public String gps_status;

    /**
     * @optional 
     */
    public String gsm_operator;

    /**
     * @optional 
     */
    public String ignition_today;

    /**
     * @optional 
     */
    public String last_data_received;

    /**
     * @optional 
     */
    public String nearest_distance;

    /**
     * @optional 
     */
    public ItemRe reefer;

    /**
     * @optional 
     */
    public String temp_level;

    /**
     * @optional 
     */
    public String territory;

    /**
     * @optional 
     */
    public String trailer;

    /**
     * @optional 
     */
    public String vin;

    public OnlineData(JSONObject json) throws Exception {
        this._T = 1175;
        this._CL = "Cars__OnlineData";
        // The list and map are created before parsing, so both stay non-null even for a null or
        // empty JSON object. parseJson only adds, so calling it twice merges the second object's
        // entries into the first.
        accesorry = new ArrayList<Accessory>();
        customColumns = new HashMap<String, CustomColumn__Value>();
        parseJson(json);
    }

    public void parseJson(JSONObject json) throws Exception {
        // A null JSON object returns before the tag check and leaves every field in its
        // constructor state.
        if (json == null) return;
        if (!noCheck && json.has("_t") && json.optInt("_t") != this._T)
            throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        // An element that is not a JSON object reaches the Accessory constructor as null. That
        // constructor returns at once and adds an Accessory whose fields are all null.
        if (json.has("accesorry") && !json.isNull("accesorry")) {
            JSONArray accesorryJsonArr = json.optJSONArray("accesorry");
            for (int i = 0; i < accesorryJsonArr.length(); i++) {
                accesorry.add(new Accessory(accesorryJsonArr.optJSONObject(i)));
            }
        }
        // Every string field follows one rule: a missing or JSON-null key leaves the field as it
        // was, which is null on a fresh instance. Any other value is read with optString, which
        // converts numbers and booleans to their text.
        if (json.has("address") && !json.isNull("address")) address = json.optString("address", null);
        if (json.has("battery_level_and_battery_percentage") && !json.isNull("battery_level_and_battery_percentage")) battery_level_and_battery_percentage = json.optString("battery_level_and_battery_percentage", null);
        if (json.has("can_distance") && !json.isNull("can_distance")) can_distance = json.optString("can_distance", null);
        if (json.has("can_engine_hours") && !json.isNull("can_engine_hours")) can_engine_hours = json.optString("can_engine_hours", null);
        if (json.has("can_total_fuel_consumed") && !json.isNull("can_total_fuel_consumed")) can_total_fuel_consumed = json.optString("can_total_fuel_consumed", null);
        // The object form keeps the JSON keys as map keys. The array form uses the index as a
        // string, so [x, y] gives keys "0" and "1". Any other type leaves the map unchanged.
        if (json.has("customColumns") && !json.isNull("customColumns")) {
            Object obj = json.opt("customColumns");
            if (obj instanceof JSONObject) {
                JSONObject customColumnsJsonObj = (JSONObject)obj;
                Iterator<String> keySet = customColumnsJsonObj.keys();
                String key;
                while (keySet.hasNext()) {
                    key = keySet.next();
                    // optJSONObject gives null for a value that is not an object, and that null is
                    // what fromJson receives.
                    customColumns.put(key, CustomColumn__Value.fromJson(customColumnsJsonObj.optJSONObject(key)));
                }
            }
            else if (obj instanceof JSONArray) {
                JSONArray customColumnsJsonArr = (JSONArray)obj;
                for (int i = 0; i < customColumnsJsonArr.length(); i++) {
                    customColumns.put(String.valueOf(i), CustomColumn__Value.fromJson(customColumnsJsonArr.optJSONObject(i)));
                }
            }
        }
        if (json.has("depot") && !json.isNull("depot")) depot = json.optString("depot", null);
        if (json.has("distance_today") && !json.isNull("distance_today")) distance_today = json.optString("distance_today", null);
        if (json.has("driver") && !json.isNull("driver")) driver = json.optString("driver", null);
        if (json.has("driving_today") && !json.isNull("driving_today")) driving_today = json.optString("driving_today", null);
        if (json.has("fuel_level") && !json.isNull("fuel_level")) fuel_level = json.optString("fuel_level", null);
        if (json.has("gps_distance") && !json.isNull("gps_distance")) gps_distance = json.optString("gps_distance", null);
        if (json.has("gps_engine_hours") && !json.isNull("gps_engine_hours")) gps_engine_hours = json.optString("gps_engine_hours", null);
        if (json.has("gps_status") && !json.isNull("gps_status")) gps_status = json.optString("gps_status", null);
        if (json.has("gsm_operator") && !json.isNull("gsm_operator")) gsm_operator = json.optString("gsm_operator", null);
        if (json.has("ignition_today") && !json.isNull("ignition_today")) ignition_today = json.optString("ignition_today", null);
        if (json.has("last_data_received") && !json.isNull("last_data_received")) last_data_received = json.optString("last_data_received", null);
        if (json.has("nearest_distance") && !json.isNull("nearest_distance")) nearest_distance = json.optString("nearest_distance", null);
        // reefer is built only when the key holds a value. The ItemRe constructor receives null if
        // that value is not a JSON object.
        if (json.has("reefer") && !json.isNull("reefer")) reefer = new ItemRe(json.optJSONObject("reefer"));
        if (json.has("temp_level") && !json.isNull("temp_level")) temp_level = json.optString("temp_level", null);
        if (json.has("territory") && !json.isNull("territory")) territory = json.optString("territory", null);
        if (json.has("trailer") && !json.isNull("trailer")) trailer = json.optString("trailer", null);
        if (json.has("vin") && !json.isNull("vin")) vin = json.optString("vin", null);
    }
}
