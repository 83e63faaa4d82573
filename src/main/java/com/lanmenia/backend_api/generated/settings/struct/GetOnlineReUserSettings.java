/*
 * Reads the user's online map settings, type code 1168: disabled chart and route summary items,
 * display flags, and integer values keyed by group id. Chart and route summary entries are built
 * by their own struct classes, each of which checks its own type code. A wrongly tagged element
 * therefore aborts the whole parse with an exception. UpdateOnlineUserSettings sends the same
 * flags and lists back, without the group fields.
 */
package com.lanmenia.backend_api.generated.settings.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetOnlineReUserSettings extends ApiStruct{

    public GetOnlineReUserSettings(JSONObject jsonData) throws Exception {
        this._T = 1168;
        this._CL = "Settings__GetOnlineReUserSettings";

        fillFromJson(jsonData);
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

    /**
     * Maps a group id to an integer value, and values may be null. fillFromJson fills it from
     * either a JSON object or a JSON array.
     */
    public Map<Long, Integer> objectGroups = new HashMap<>();

    /**
     * *All groups are enabled [objectGroupsAll]
     */
    public Boolean objectGroupsAll;

    public List<RouteSummaryDisabledItem> routeSummary = new ArrayList<>();


    public void fillFromJson(JSONObject jsonData) throws Exception {
        if(jsonData == null)return;

        if (!this.noCheck && jsonData.has("_t") && jsonData.optInt("_t") != this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");

        if (jsonData.has("charts") && !jsonData.isNull("charts")) {
            JSONArray jsonArray = jsonData.optJSONArray("charts");
            for(int i=0;i<jsonArray.length();i++){
                // Each element passes through ChartsDisabledItem's constructor, whose own check
                // rejects any element whose "_t" is not 1617.
                this.charts.add(new ChartsDisabledItem(jsonArray.optJSONObject(i)));
            }
        }

        // These flags are reassigned on every call, so keys absent from the payload reset them to
        // null.
        clusteringEnabled = jsonData.isNull("clusteringEnabled") ? null : jsonData.optBoolean("clusteringEnabled");

        groupCarsEnabled = jsonData.isNull("groupCarsEnabled") ? null : jsonData.optBoolean("groupCarsEnabled");

        groupStopsEnabled = jsonData.isNull("groupStopsEnabled") ? null : jsonData.optBoolean("groupStopsEnabled");

        isBleBeaconLayerEnabled = jsonData.isNull("isBleBeaconLayerEnabled") ? null : jsonData.optBoolean("isBleBeaconLayerEnabled");

        isChartsVisible = jsonData.isNull("isChartsVisible") ? null : jsonData.optBoolean("isChartsVisible");

        if (jsonData.has("objectGroups") && !jsonData.isNull("objectGroups")) {
            // opt returns the raw value so the code can choose by shape. An object is read key by
            // key and an array by position; any other value, such as a string, is ignored and the
            // map is left unchanged.
            Object _objectGroups_tmp = jsonData.opt("objectGroups");
            if (_objectGroups_tmp instanceof JSONObject) {
                // Entries are added with put, so on reuse any matching keys are overwritten and
                // all other keys are kept.
                JSONObject jsonObjectGroups = (JSONObject) _objectGroups_tmp;
                Iterator<String> keys = jsonObjectGroups.keys();
                while(keys.hasNext()){
                   String key = keys.next();
                   // Keys must be decimal longs: {"12":3,"40":null} gives 12→3 and 40→null. A key
                   // like "abc" makes Long.parseLong throw NumberFormatException out of
                   // fillFromJson.
                   this.objectGroups.put(Long.parseLong(key), jsonObjectGroups.isNull(key) ? null : jsonObjectGroups.optInt(key));
                }

            }else if (_objectGroups_tmp instanceof JSONArray) {
                JSONArray jsonObjectGroups = (JSONArray) _objectGroups_tmp;
                for(int i=0;i<jsonObjectGroups.length();i++){
                    // Array positions become the keys: [5,null,"7"] gives 0→5, 1→null and 2→7.
                    this.objectGroups.put((long) i, jsonObjectGroups.isNull(i) ? null : jsonObjectGroups.optInt(i));
                }

            }
        }

        objectGroupsAll = jsonData.isNull("objectGroupsAll") ? null : jsonData.optBoolean("objectGroupsAll");

        if (jsonData.has("routeSummary") && !jsonData.isNull("routeSummary")) {
            JSONArray jsonArray = jsonData.optJSONArray("routeSummary");
            for(int i=0;i<jsonArray.length();i++){
                // Each element is checked against type code 1616 by RouteSummaryDisabledItem's
                // constructor.
                this.routeSummary.add(new RouteSummaryDisabledItem(jsonArray.optJSONObject(i)));
            }
        }


    }
}
