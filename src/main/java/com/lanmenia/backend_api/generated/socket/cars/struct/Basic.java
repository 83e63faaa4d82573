/*
 * Builds a car record from JSON, including its position and a list of switch states; FilterSortRe
 * builds one of these for each entry in its "items" array. readJson first rejects a "_t" tag that
 * differs from the type code, unless noCheck is set, and then reads each key. Text and nested
 * objects are copied only when present and not null, while numbers are always assigned.
 */
package com.lanmenia.backend_api.generated.socket.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.socket.routes.struct.Coord;
import com.lanmenia.backend_api.generated.socket.routes.struct.Switcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Basic extends ApiStruct {
    public String country;
    public Integer direction;
    public String icon;
    public String iconText;
    public Integer id;
    public String label;
    public String number;
    public Coord position;
    public String state;
    public List<Switcher> switches = new ArrayList<>();

    public Basic() {
        _T = 1200;
        // The doubled backslash is a Java escape, so the stored label holds a single backslash.
        _CL = "Socket\\Cars__Basic";
    }
    /**
     * To skip the "_t" comparison, use the no-argument constructor, set this to true and then call
     * readJson. The JSON constructor always checks, because this initializer runs before the
     * constructor body and leaves the flag false.
     */
    public boolean noCheck = false;

    @Override
    public void readJson(JSONObject json) throws Exception {
        if (json == null) return;
        if(!noCheck)
        {if(json.has("_t")){
            int t = json.optInt("_t");
            if(t != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }}

        if(json.has("country") && !json.isNull("country")) {
            this.country = json.optString("country", null);
        }
        // optInt yields 0 when "direction" is missing, null or not numeric, so this field is never
        // null after a read; the same holds for id below.
        this.direction = json.optInt("direction");
        if(json.has("icon") && !json.isNull("icon")) {
            this.icon = json.optString("icon", null);
        }
        if(json.has("iconText") && !json.isNull("iconText")) {
            this.iconText = json.optString("iconText", null);
        }
        this.id = json.optInt("id");
        if(json.has("label") && !json.isNull("label")) {
            this.label = json.optString("label", null);
        }
        if(json.has("number") && !json.isNull("number")) {
            this.number = json.optString("number", null);
        }
        if(json.has("position") && !json.isNull("position")) {
            this.position = new Coord(json.optJSONObject("position"));
        }
        if(json.has("state") && !json.isNull("state")) {
            this.state = json.optString("state", null);
        }
        // Entries are appended, so a second readJson on the same object adds to the switches
        // already held.
        if(json.has("switches") && !json.isNull("switches")) {
            JSONArray arr = json.optJSONArray("switches");
            for(int i = 0; i < arr.length(); i++) {
                this.switches.add(new Switcher(arr.optJSONObject(i)));
            }
        }
    }

    /**
     * The code is set before readJson because its "_t" check compares against it.
     */
    public Basic(JSONObject json) throws Exception {
        _T = 1200;
        _CL = "Socket\\Cars__Basic";
        readJson(json);
    }
}
