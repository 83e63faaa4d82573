/*
 * Builds one temperature reading from JSON: a nested DateTime for gmt plus name, title and value
 * strings, all optional. The constructor checks the "_t" code against 1621, then fills each field
 * that is present.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.DateTime;

import org.json.JSONObject;

public class TemperatureSensorItem extends ApiStruct {

    public DateTime gmt;
    public String name;
    public String title;
    public String value;
    public boolean noCheck = false;

    public TemperatureSensorItem(JSONObject source) throws Exception {
        _T = 1621;
        _CL = "Cars__TemperatureSensorItem";
        fillFromJson(source);
    }

    public void fillFromJson(JSONObject source) throws Exception {
        if (source == null) {
            return;
        }

        if (!noCheck && source.has("_t") && source.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // gmt is built only when the key holds a non-null value. Otherwise DateTime is never
        // constructed and the field stays null.
        if (source.has("gmt") && !source.isNull("gmt")) {
                gmt = new DateTime(source.optJSONObject("gmt"));
        }
        if (source.has("name") && !source.isNull("name")) {
                name = source.optString("name", null);
        }
        if (source.has("title") && !source.isNull("title")) {
                title = source.optString("title", null);
        }
        // value is kept as text, and optString turns a JSON number into its string form.
        if (source.has("value") && !source.isNull("value")) {
                value = source.optString("value", null);
        }
    }
}
