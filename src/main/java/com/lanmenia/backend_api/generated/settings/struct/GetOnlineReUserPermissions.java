/*
 * Reads the current user's permission flags, type code 1756, into nullable Booleans plus a route
 * planning type string. Each flag takes one of three values: null when its key is missing or JSON
 * null, otherwise the value read by optBoolean. GetOnlineRe creates this object from its
 * userPermissions entry.
 */
package com.lanmenia.backend_api.generated.settings.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class GetOnlineReUserPermissions extends ApiStruct{

    public GetOnlineReUserPermissions(JSONObject jsonData) throws Exception {
        this._T = 1756;
        this._CL = "Settings__GetOnlineReUserPermissions";

        fillFromJson(jsonData);
    }

    // Skip the "_t" type code check
    public boolean noCheck = false;

    /**
     * *Can access tacho graphs
     */
    public Boolean canAccessTachoGraphs;

    public Boolean canEditCar;

    public Boolean canEditObj;

    public Boolean canEditObjOthers;

    /**
     * *Can see drivers job details [canSeeDriversNames]
     */
    public Boolean canSeeDriversNames;

    /**
     * *Has limited object access
     */
    public Boolean hasLimitedObjectAccess;

    /**
     * *Type of routes planning [routePlanningType]
     */
    public String routePlanningType;


    public void fillFromJson(JSONObject jsonData) throws Exception {
        if(jsonData == null)return;

        // For example, "_t":1168 (the user settings code) fails here, because only 1756 matches.
        if (!this.noCheck && jsonData.has("_t") && jsonData.optInt("_t") != this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");

        // Flags are reassigned on every call, so filling again from a payload that lacks a flag
        // clears that flag to null. routePlanningType instead keeps its old value.
        canAccessTachoGraphs = jsonData.isNull("canAccessTachoGraphs") ? null : jsonData.optBoolean("canAccessTachoGraphs");

        canEditCar = jsonData.isNull("canEditCar") ? null : jsonData.optBoolean("canEditCar");

        canEditObj = jsonData.isNull("canEditObj") ? null : jsonData.optBoolean("canEditObj");

        canEditObjOthers = jsonData.isNull("canEditObjOthers") ? null : jsonData.optBoolean("canEditObjOthers");

        canSeeDriversNames = jsonData.isNull("canSeeDriversNames") ? null : jsonData.optBoolean("canSeeDriversNames");

        hasLimitedObjectAccess = jsonData.isNull("hasLimitedObjectAccess") ? null : jsonData.optBoolean("hasLimitedObjectAccess");

        // Any non-null value is stored as its string form, so a numeric 2 becomes "2".
        if (jsonData.has("routePlanningType") && !jsonData.isNull("routePlanningType")) {
            routePlanningType = jsonData.optString("routePlanningType", null);
        }


    }
}
