/*
 * Reads a tag's current position from JSON: its id and name, the ScannedBy record of the last
 * scan, the scan time and a TagLocation, with each nested object built by its own constructor and
 * type check.
 */
package com.lanmenia.backend_api.generated.bletags.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.DateTime;

import org.json.JSONObject;

public class TagLiveLocation extends ApiStruct {

    public boolean noCheck = false;
    public Integer id;
    public ScannedBy lastScannedBy;
    public DateTime lastScannedTime;
    public TagLocation location;
    public String name;

    public TagLiveLocation(JSONObject json) throws Exception {
        _T = 2207;
        _CL = "BleTags__TagLiveLocation";
        fillFromJson(json);
    }

    public void fillFromJson(JSONObject json) throws Exception {
        if (json == null) return;

        // Type specification
        if (!noCheck && json.has("_t") && json.optInt("_t", 0) != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // A missing id becomes 0 rather than null.
        id = json.optInt("id");
        if (json.has("lastScannedBy") && !json.isNull("lastScannedBy")) lastScannedBy = new ScannedBy(json.optJSONObject("lastScannedBy"));
        if (json.has("lastScannedTime") && !json.isNull("lastScannedTime")) lastScannedTime = new DateTime(json.optJSONObject("lastScannedTime"));
        // A location that is not a JSON object reaches TagLocation as null and gives an empty
        // TagLocation with an empty bounds list.
        if (json.has("location") && !json.isNull("location")) location = new TagLocation(json.optJSONObject("location"));
        if (json.has("name") && !json.isNull("name")) name = json.optString("name", null);
    }
}
