/*
 * Reads one tag from JSON, filling the plain fields directly and building ScanData, ScannedBy,
 * DateTime and TagLocation objects for the nested ones. Each nested constructor runs its own _t
 * check, so a mismatch anywhere aborts the whole read with an Exception. The field set matches the
 * names TagSelect offers.
 */
package com.lanmenia.backend_api.generated.bletags.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.DateTime;

import org.json.JSONObject;

public class Tag extends ApiStruct {

    public boolean noCheck = false;
    public String address;
    public String beaconId;
    public Integer id;
    public ScanData lastScanData;
    public String lastScanned;
    public ScannedBy lastScannedBy;
    public DateTime lastScannedGmt;
    public TagLocation location;
    public String name;
    // Can be null
    public Integer radius;
    public Integer scanCount;
    public String serialId;
    public String status;

    public Tag(JSONObject json) throws Exception {
        _T = 1944;
        _CL = "BleTags__Tag";
        fillFromJson(json);
    }

    public void fillFromJson(JSONObject json) throws Exception {
        if (json == null) return;

        // Type specification
        if (!noCheck && json.has("_t") && json.optInt("_t", 0) != _T) {
            // For example, a json whose _t is 1951, which is TagLocation's code, throws here,
            // while an object without _t is read unchecked.
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        if (json.has("address") && !json.isNull("address")) address = json.optString("address", null);
        if (json.has("beaconId") && !json.isNull("beaconId")) beaconId = json.optString("beaconId", null);
        // optInt gives 0 for a missing id, so id is never null, unlike radius below.
        id = json.optInt("id");
        // optJSONObject returns null for a non-object value, and ScanData then returns early, so
        // the result is an empty ScanData rather than an error.
        if (json.has("lastScanData") && !json.isNull("lastScanData")) lastScanData = new ScanData(json.optJSONObject("lastScanData"));
        if (json.has("lastScanned") && !json.isNull("lastScanned")) lastScanned = json.optString("lastScanned", null);
        if (json.has("lastScannedBy") && !json.isNull("lastScannedBy")) lastScannedBy = new ScannedBy(json.optJSONObject("lastScannedBy"));
        if (json.has("lastScannedGmt") && !json.isNull("lastScannedGmt")) lastScannedGmt = new DateTime(json.optJSONObject("lastScannedGmt"));
        if (json.has("location") && !json.isNull("location")) location = new TagLocation(json.optJSONObject("location"));
        if (json.has("name") && !json.isNull("name")) name = json.optString("name", null);
        radius = json.isNull("radius") ? null : json.optInt("radius");
        scanCount = json.optInt("scanCount");
        if (json.has("serialId") && !json.isNull("serialId")) serialId = json.optString("serialId", null);
        if (json.has("status") && !json.isNull("status")) status = json.optString("status", null);
    }
}
