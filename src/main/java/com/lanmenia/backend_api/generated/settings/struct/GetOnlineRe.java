/*
 * Parses the online settings response, type code 1040, into fields, and hands each nested object
 * to its own struct class. The constructor declares no checked exception, because fillFromJson
 * catches every Throwable and rethrows it through sneakyThrow. A type mismatch raised here or in
 * any nested constructor therefore still reaches the caller unchanged. Lists start empty and only
 * grow, while object fields stay null when their key is absent or JSON null.
 */
package com.lanmenia.backend_api.generated.settings.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetOnlineRe extends ApiStruct{

    public GetOnlineRe(JSONObject jsonData) {
        this._T = 1040;
        this._CL = "Settings__GetOnlineRe";

        // Field initializers have already run at this point, so the lists exist and noCheck is
        // false. The "_t" check therefore always applies during construction, and noCheck only
        // affects later direct calls to fillFromJson.
        fillFromJson(jsonData);
    }

    public void fillFromJson(JSONObject jsonData) {
        try{

        if(jsonData == null)return;

        // A missing "_t" passes, but a present one must equal 1040, so a payload tagged 1043
        // fails. A non-numeric "_t" reads as 0 through optInt and also fails.
        if (!this.noCheck && jsonData.has("_t") && jsonData.optInt("_t") != this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");

        // Calling fillFromJson again appends to this list and the other lists instead of replacing
        // them.
        if (jsonData.has("carPanels") && !jsonData.isNull("carPanels")) {
            JSONArray jsonArray = jsonData.optJSONArray("carPanels");
            for(int i=0;i<jsonArray.length();i++){
                // optJSONObject gives null for a non-object element, and the panel constructor
                // then returns early. Such an element becomes a panel with every field unset
                // rather than being skipped.
                this.carPanels.add(new GetOnlineReCarPanel(jsonArray.optJSONObject(i)));
            }
        }

        if (jsonData.has("iconStyle") && !jsonData.isNull("iconStyle")) {
            iconStyle = jsonData.optString("iconStyle", null);
        }

        if (jsonData.has("mapCustomLayers") && !jsonData.isNull("mapCustomLayers")) {
         mapCustomLayers = new GetOnlineReCustomMapLayers(jsonData.optJSONObject("mapCustomLayers"));
        }

        if (jsonData.has("mapLayer") && !jsonData.isNull("mapLayer")) {
         mapLayer = new GetOnlineReMapLayer(jsonData.optJSONObject("mapLayer"));
        }

        if (jsonData.has("mapType") && !jsonData.isNull("mapType")) {
         mapType = new GetOnlineReMapType(jsonData.optJSONObject("mapType"));
        }

        if (jsonData.has("tabs") && !jsonData.isNull("tabs")) {
            JSONArray jsonArray = jsonData.optJSONArray("tabs");
            for(int i=0;i<jsonArray.length();i++){
                // A JSON null element is stored as a Java null, and any other value is stored as
                // its string form.
                this.tabs.add(jsonArray.optString(i, null));
            }
        }

        if (jsonData.has("tooltipSettings") && !jsonData.isNull("tooltipSettings")) {
            JSONArray jsonArray = jsonData.optJSONArray("tooltipSettings");
            for(int i=0;i<jsonArray.length();i++){
                this.tooltipSettings.add(new GetOnlineReTooltipSettings(jsonArray.optJSONObject(i)));
            }
        }

        if (jsonData.has("userPermissions") && !jsonData.isNull("userPermissions")) {
         userPermissions = new GetOnlineReUserPermissions(jsonData.optJSONObject("userPermissions"));
        }

        if (jsonData.has("userSettings") && !jsonData.isNull("userSettings")) {
         userSettings = new GetOnlineReUserSettings(jsonData.optJSONObject("userSettings"));
        }



        }catch(Throwable e){
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is, checked
        // or not. The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    // Skip the "_t" type code check
    public boolean noCheck = false;

    public List<GetOnlineReCarPanel> carPanels = new ArrayList<>();

    /**
     * *Icon for client
     */
    public String iconStyle;

    public GetOnlineReCustomMapLayers mapCustomLayers;

    public GetOnlineReMapLayer mapLayer;

    public GetOnlineReMapType mapType;

    public List<String> tabs = new ArrayList<>();

    public List<GetOnlineReTooltipSettings> tooltipSettings = new ArrayList<>();

    public GetOnlineReUserPermissions userPermissions;

    public GetOnlineReUserSettings userSettings;


}
