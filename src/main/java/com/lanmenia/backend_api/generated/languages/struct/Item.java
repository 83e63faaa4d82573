/*
 * Reads one language entry from JSON. After an optional check of the tag against 1693, each of the
 * six string fields is copied when present and not JSON null, and is otherwise left null.
 */
package com.lanmenia.backend_api.generated.languages.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

/**
 * language item
 */
public class Item extends ApiStruct {
    /**
     * example: lv-LV
     */
    public String bcp47;
    /**
     * language code
     */
    public String code;
    public String icon_emoji;
    /**
     * example: lv
     */
    public String iso6391;
    /**
     * example: Latvian
     */
    public String name;
    /**
     * example: Latviešu
     */
    public String nameNative;

    /**
     * When true, parseItem skips the _t comparison; the constructor always sees false, so it only
     * matters for later direct calls to parseItem.
     */
    public boolean noCheck = false;

    public Item(JSONObject jo) throws Exception {
        this._T = 1693;
        this._CL = "Languages__Item";
        parseItem(jo);
    }

    public void parseItem(JSONObject jo) throws Exception {
        if (jo == null) {
            return;
        }
        // A payload with no _t key passes; one with a different tag throws, e.g. _t 1694 against
        // _T 1693.
        if (!noCheck && jo.has("_t")) {
            int _t = jo.optInt("_t");
            if (_t != this._T) {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }
        }
        if (jo.has("bcp47") && !jo.isNull("bcp47")) {
            // With a null default, optString still returns the string form of a number or boolean
            // value.
            this.bcp47 = jo.optString("bcp47", null);
        }
        if (jo.has("code") && !jo.isNull("code")) {
            this.code = jo.optString("code", null);
        }
        if (jo.has("icon_emoji") && !jo.isNull("icon_emoji")) {
            this.icon_emoji = jo.optString("icon_emoji", null);
        }
        if (jo.has("iso6391") && !jo.isNull("iso6391")) {
            this.iso6391 = jo.optString("iso6391", null);
        }
        if (jo.has("name") && !jo.isNull("name")) {
            this.name = jo.optString("name", null);
        }
        if (jo.has("nameNative") && !jo.isNull("nameNative")) {
            this.nameNative = jo.optString("nameNative", null);
        }
    }
}
