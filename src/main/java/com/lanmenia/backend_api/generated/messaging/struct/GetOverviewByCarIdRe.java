/*
 * Wraps the response that pairs a car overview with a driver overview and unread totals. The
 * constructor sets type number 1666 and calls fromJson, which checks the "_t" tag and then builds
 * CarOverview and DriverOverview objects from their nested JSON, each repeating its own tag check.
 */
package com.lanmenia.backend_api.generated.messaging.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class GetOverviewByCarIdRe extends ApiStruct {
    public boolean noCheck = false;


    public GetOverviewByCarIdRe(JSONObject json) {
        _T = 1666;
        _CL = "Messaging__GetOverviewByCarIdRe";
        fromJson(json);
    }


    /**
     * SneakyThrows lets the checked Exception from the tag check and from the nested constructors
     * escape even though neither this method nor the constructor declares it.
     */
    @SneakyThrows
    public void fromJson(JSONObject json) {
            if (json == null) return;
            if (!noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }

        if (json.has("carOverview") && !json.isNull("carOverview")) this.carOverview = new CarOverview(json.optJSONObject("carOverview")); 
                if (json.has("driverOverview") && !json.isNull("driverOverview")) this.driverOverview = new DriverOverview(json.optJSONObject("driverOverview")); 
                // A missing or non-numeric totalUnread becomes 0, never null, while absent nested
                // overviews and the formatted text stay null.
                this.totalUnread = json.optInt("totalUnread");
        if (json.has("totalUnreadFormatted") && !json.isNull("totalUnreadFormatted")) this.totalUnreadFormatted = json.optString("totalUnreadFormatted", null);
 }



    public CarOverview carOverview;
    public DriverOverview driverOverview;
    public  Integer totalUnread;
    public String totalUnreadFormatted;
}
