/*
 * Builds the list of access entries from a reply's accessItems array, turning each element into an
 * AccessItem that applies its own _t check.
 */
package com.lanmenia.backend_api.generated.app.manager.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import lombok.Lombok;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccessRe extends ApiStruct {

    public boolean noCheck = false;
    /**
     * The list is appended to and never cleared, so a second fillFromJson adds to the entries
     * already read.
     */
    public List<AccessItem> accessItems = new ArrayList<AccessItem>();

    public AccessRe(JSONObject json) {
        _T = 2680;
        _CL = "App\\Manager__AccessRe";
        fillFromJson(json);
    }

    public void fillFromJson(JSONObject json) {
        // The constructor declares no checked exception, so any failure here, including an
        // AccessItem type mismatch, is rethrown unchecked through Lombok.sneakyThrow.
        try {
            if (json == null) return;

            // Type specification
            if (!noCheck && json.has("_t") && json.optInt("_t", 0) != _T) {
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }

            if (json.has("accessItems") && !json.isNull("accessItems")) {
                JSONArray ar = json.optJSONArray("accessItems");
                for (int i = 0; i < ar.length(); i++) {
                    accessItems.add(new AccessItem(ar.optJSONObject(i)));
                }
            }
        } catch (Throwable e) {
            throw Lombok.sneakyThrow(e);
        }
    }
}
