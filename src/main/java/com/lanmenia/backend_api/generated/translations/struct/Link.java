/*
 * Holds one translation link record parsed from JSON: type, language, subtype, link text and
 * distributor id. Unlike its siblings, it declares throws Exception instead of rethrowing
 * unchecked, so callers must handle the tag-mismatch failure.
 */
package com.lanmenia.backend_api.generated.translations.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Link extends ApiStruct {
    
    public String type;
    public String lang;
    public String link;
    public String subtype;
    public Integer distributor_id;
    /**
     * Field initializers run before the constructor body, so the check is always on during
     * construction. Setting this only affects later fromJson calls.
     */
    public boolean noCheck = false;
    
    public Link(JSONObject json) throws Exception {
        super();
        _T = 2029;
        _CL = "Translations__Link";
        fromJson(json);
    }

    public void fromJson(JSONObject json) throws Exception {
        if (json == null) {
            return;
        }

        if (!noCheck) {
            if (json.has("_t")) {
                if (json.optInt("_t") != _T) {
                    throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
                }
            }
        }

        // A missing or non-numeric distributor_id becomes 0 rather than null.
        this.distributor_id = json.optInt("distributor_id");
            
        if ((json.has("lang")) && (!json.isNull("lang"))) {
            this.lang = json.optString("lang", null);
        }
            
        if ((json.has("link")) && (!json.isNull("link"))) {
            this.link = json.optString("link", null);
        }
            
        if ((json.has("subtype")) && (!json.isNull("subtype"))) {
            this.subtype = json.optString("subtype", null);
        }
            
        if ((json.has("type")) && (!json.isNull("type"))) {
            this.type = json.optString("type", null);
        }
            
    }
}
