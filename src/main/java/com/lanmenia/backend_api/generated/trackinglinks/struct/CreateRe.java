/*
 * Builds a response object from a JSON reply that holds a numeric id and an optional link string.
 * The constructor sets the expected type tag and then parses, so a mismatched "_t" makes
 * construction fail.
 */
package com.lanmenia.backend_api.generated.trackinglinks.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class CreateRe extends ApiStruct {
    
    public String link;
    public Integer id;
    public boolean noCheck = false;
    
    public CreateRe(JSONObject json) {
        super();
        _T = 2517;
        _CL = "TrackingLinks__CreateRe";
        fromJson(json);
    }

    public void fromJson(JSONObject json) {
        try {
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

            // optInt yields 0 when "id" is missing or not numeric, so id is never null after
            // parsing.
            this.id = json.optInt("id");
            
            if ((json.has("link")) && (!json.isNull("link"))) {
                this.link = json.optString("link", null);
            }
        } catch (Throwable t) {
            // Rethrows the tag-mismatch exception unchecked, so fromJson and the constructor
            // declare no exception.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
