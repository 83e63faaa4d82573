/*
 * Builds a camera record from a JSON object. The constructor sets the type code and class label
 * inherited from ApiStruct, then readJson copies each known key into a public field. readJson
 * first rejects a payload whose "_t" differs from this type's code, then reads the fields in
 * alphabetical order. Nullable integers stay null when the key is missing or JSON null, while id
 * falls back to 0. Integration builds one Camera per element of its cameras array.
 */
package com.lanmenia.backend_api.generated.cameras.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Camera extends ApiStruct {

    // @Null # Signal level
    public Integer camera_signal_level;

    // @Null # (null if not set)
    public Integer channel_id;

    // Camera customized data
    public Map<String, String> data = new HashMap<>();

    // Camera (channel) identifier
    public Integer id;

    // Camera name
    public String name;

    /**
     * Read only by readJson. Field initializers run before the constructor body, so the first read
     * from the constructor always checks "_t"; setting this to true only affects later readJson
     * calls.
     */
    public boolean noCheck = false;

    public Camera(JSONObject json) throws Exception {
        this._T = 1743;
        this._CL = "Cameras__Camera";
        this.readJson(json);
    }

    public void readJson(JSONObject parent) throws Exception {
        if (parent==null)
            return;
        // The check runs only when "_t" is present; a non-numeric "_t" reads as 0 and so also
        // fails against 1743.
        if (!noCheck && parent.has("_t") && parent.optInt("_t")!=_T)
            throw new Exception("Undefined type "+_T+"; Check your API SDK version!!!");

        if (parent.isNull("camera_signal_level"))
            this.camera_signal_level = null;
        else
            this.camera_signal_level = parent.optInt("camera_signal_level");

        if (parent.isNull("channel_id"))
            this.channel_id = null;
        else
            this.channel_id = parent.optInt("channel_id");

        // data
        if (parent.has("data") && !parent.isNull("data")) {
            // Entries are added to the existing map without clearing it, so a second readJson
            // merges keys. An object copies each value as text (5 becomes "5", JSON null becomes a
            // null value). An array such as ["a","b"] becomes {"0":"a","1":"b"}. Any other type
            // leaves the map unchanged.
            Object tmpObj = parent.opt("data");
            if (tmpObj instanceof JSONObject) {
                JSONObject attrs = (JSONObject) tmpObj;
                Iterator<String> iterator = attrs.keys();
                while(iterator.hasNext()) {
                    String key = iterator.next();
                    this.data.put(key, attrs.optString(key, null));
                }
            } else if (tmpObj instanceof JSONArray) {
                JSONArray attrs = (JSONArray) tmpObj;
                for(int ai=0; ai<attrs.length(); ai++) {
                    this.data.put(String.valueOf(ai), attrs.optString(ai, null));
                }
            }
        }

        // Unlike channel_id, a missing or non-numeric id becomes 0, not null.
        this.id = parent.optInt("id");

        // When name is absent or JSON null, the field keeps its prior value.
        if (parent.has("name") && !parent.isNull("name"))
            this.name = parent.optString("name", null);
    }

}
