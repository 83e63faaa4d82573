/*
 * Builds the request body for updating the user's online settings, type code 1173. It has only a
 * no-argument constructor and no fillFromJson, so callers set the public fields and then call
 * toJson. toJson serializes each chart and route summary item through that item's own toJson. The
 * fields match GetOnlineReUserSettings except for objectGroups and objectGroupsAll.
 */
package com.lanmenia.backend_api.generated.settings.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateOnlineUserSettings extends ApiStruct{

    public UpdateOnlineUserSettings() {
        this._T = 1173;
        this._CL = "Settings__UpdateOnlineUserSettings";

    }

    // Skip the "_t" type code check
    public boolean noCheck = false;

    public List<ChartsDisabledItem> charts = new ArrayList<>();

    public Boolean clusteringEnabled;

    /**
     * *If group cars option enabled [groupCarsEnabled]
     */
    public Boolean groupCarsEnabled;

    /**
     * *If group stops option enabled [groupStopsEnabled]
     */
    public Boolean groupStopsEnabled;

    public Boolean isBleBeaconLayerEnabled;

    public Boolean isChartsVisible;

    public List<RouteSummaryDisabledItem> routeSummary = new ArrayList<>();


    @Override
    public JSONObject toJson() throws JSONException {

        JSONObject data = super.toJson();
        JSONObject ret = data;
        data.put("_t", _T);
            // charts is always written as an array, which is empty when the list is empty, and
            // each element carries its own "_t" of 1617.
            JSONArray chartsarray0 = new JSONArray();
            for(ChartsDisabledItem item : charts){
                chartsarray0.put(item.toJson());
            }
        data.put("charts", chartsarray0);
        // Boolean fields left null are removed by put rather than written as JSON null, so the
        // body includes only the flags that were set.
        data.put("clusteringEnabled", clusteringEnabled);
        data.put("groupCarsEnabled", groupCarsEnabled);
        data.put("groupStopsEnabled", groupStopsEnabled);
        data.put("isBleBeaconLayerEnabled", isBleBeaconLayerEnabled);
        data.put("isChartsVisible", isChartsVisible);
            // routeSummary is always written as an array as well, with each element tagged 1616.
            JSONArray routeSummaryarray0 = new JSONArray();
            for(RouteSummaryDisabledItem item : routeSummary){
                routeSummaryarray0.put(item.toJson());
            }
        data.put("routeSummary", routeSummaryarray0);

        return ret;
    }


}
