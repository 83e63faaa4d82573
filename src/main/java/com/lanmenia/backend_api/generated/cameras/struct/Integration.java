/*
 * Parses one integration entry: its settings, optional custom data, and a list of cameras, each
 * built by passing an element of the cameras array to the Camera constructor. readJson checks the
 * "_t" type code 1744, then reads keys alphabetically. cameras and data are appended to the list
 * and map created at field initialization, so repeated calls accumulate. getCarCamerasRe creates
 * one Integration per entry of its integrations array.
 */
package com.lanmenia.backend_api.generated.cameras.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Integration extends ApiStruct {

    // Is quality change allowed
    public Boolean change_quality;

    // cameras[]
    public List<Camera> cameras = new ArrayList<>();

    // Integration customized data
    public Map<String, String> data = new HashMap<>();

    // Integration identifier
    public Integer id;

    // @Null # Maximum livestream length
    public Integer livestream_max_length;

    // Integration name
    public String name;

    // Integration type
    public String type;

    public boolean noCheck = false;

    public Integration(JSONObject json) throws Exception {
        this._T = 1744;
        this._CL = "Cameras__Integration";
        this.readJson(json);
    }

    public void readJson(JSONObject parent) throws Exception {
        if (parent==null)
            return;
        if (!noCheck && parent.has("_t") && parent.optInt("_t")!=_T)
            throw new Exception("Undefined type "+_T+"; Check your API SDK version!!!");

        // cameras[]
        if (parent.has("cameras") && !parent.isNull("cameras")) {
            // An element that is not a JSON object reaches Camera as null, which yields a Camera
            // with every field unset and an empty data map. A Camera that throws stops the loop,
            // and the exception propagates out of this method.
            JSONArray listIn = parent.optJSONArray("cameras");
            for(int ai=0; ai<listIn.length(); ai++) {
                this.cameras.add(new Camera(listIn.optJSONObject(ai)));
            }
        }

        // A missing key counts as null here, so change_quality is null rather than false. A
        // present value that is not a boolean reads as false.
        if (parent.isNull("change_quality"))
            this.change_quality = null;
        else
            this.change_quality = parent.optBoolean("change_quality");

        // data
        if (parent.has("data") && !parent.isNull("data")) {
            // Same conversion as in Camera: object values become text, array indexes become keys
            // "0", "1" and so on, and other types are ignored.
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

        // A missing or non-numeric id becomes 0.
        this.id = parent.optInt("id");

        // Null when missing or JSON null; for example {"livestream_max_length":600} gives 600.
        if (parent.isNull("livestream_max_length"))
            this.livestream_max_length = null;
        else
            this.livestream_max_length = parent.optInt("livestream_max_length");

        if (parent.has("name") && !parent.isNull("name"))
            this.name = parent.optString("name", null);

        if (parent.has("type") && !parent.isNull("type"))
            this.type = parent.optString("type", null);
    }

}
