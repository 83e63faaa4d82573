/*
 * Wraps a directions response: after the "_t" check against 1165 it turns each element of "items"
 * into a DirectionRoute, in array order. The constructor declares no checked exception, yet a type
 * mismatch here or in any nested route or leg still reaches the caller as the original checked
 * Exception.
 */
package com.lanmenia.backend_api.generated.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetDirectionsRe extends ApiStruct {

    public boolean noCheck = false;


    public GetDirectionsRe(JSONObject v) {
        _CL = "Routes__GetDirectionsRe";
        _T = 1165;
        this.parseFromJson(v);
    }

    public void parseFromJson(JSONObject v) {
        try {
            if (v == null) {
                return;
            } else if (!this.noCheck && v.has("_t") && v.optInt("_t") != _T) {
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }

            if (v.has("items") && !v.isNull("items")) {
                JSONArray itemArray = v.optJSONArray("items");
                for (int i = 0; i < itemArray.length(); i++) {
                    this.items.add(new DirectionRoute(itemArray.optJSONObject(i)));
                }
            }

        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only lets the compiler see that the block
            // ends here.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    public List<DirectionRoute> items = new ArrayList<>();


}
