/*
 * Builds an access-item-changed event from a JSON object in two passes. The shared event fields
 * are parsed by the parent populate with its own noCheck set to true, then this class's populate
 * checks "_t" against 2686 and reads the item list. This class declares its own noCheck, which
 * hides the parent's field, so the two flags are separate.
 */
package com.lanmenia.backend_api.generated.socket.event.app.manager.struct;

import com.lanmenia.backend_api.generated.app.manager.struct.AccessItem;
import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * App.Manager.AccessItemChanged event
 */
public class AccessItemChanged extends Base {

    public boolean noCheck = false;

    public AccessItemChanged(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        // _T must be set before the second populate call, or the type check would compare against
        // the wrong code.
        _T = 2686;
        _CL = "Socket\\Event\\App\\Manager__AccessItemChanged";
        populate(json);
    }

    public List<AccessItem> accessItems = new ArrayList<AccessItem>();


    @Override
    public void populate(JSONObject json) {
        try {
            if(json == null) {
                return;
            }

            if(!noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new java.lang.Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }

            if(json.has("accessItems") && !json.isNull("accessItems")) {
                JSONArray temp=json.optJSONArray("accessItems");
                for (int i=0; i < temp.length(); i++) {
                    // optJSONObject gives null for an element that is not an object, and that null
                    // is passed straight to the AccessItem constructor.
                    accessItems.add(new AccessItem(temp.optJSONObject(i)));
                }
            }

        } catch (java.lang.Throwable e) {
          throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows the given throwable unchanged, without declaring or wrapping it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
