/*
 * Parses a reply that carries a list of objects and builds an ObjectClass for each array entry. A
 * failed tag check or an exception from any entry's constructor stops the loop partway and is
 * rethrown undeclared through sneakyThrow.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetObjectsRe extends ApiStruct {
    /**
     * Entries are appended in array order, and readJson never clears the list, so repeated calls
     * add to it.
     */
    public List<ObjectClass> items = new ArrayList<>();
    public boolean noCheck = false;

    public GetObjectsRe(JSONObject json) {
        this._T = 1161;
        this._CL = "Socket\\Routes__GetObjectsRe";
        this.readJson(json);
    }

    public void readJson(JSONObject json) {
        try {
            if (json == null) {
                return;
            }
            if (!this.noCheck && json.has("_t") && json.optInt("_t") != this._T) {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }
            JSONArray jsonArrayItems = json.optJSONArray("items");
            // A missing or JSON-null items key leaves the list empty rather than null.
            if (json.has("items") && !json.isNull("items")) {
                for (int i = 0; i < jsonArrayItems.length(); i++) {
                    // A non-object element reaches ObjectClass as null and gives an entry whose
                    // fields are all null.
                    this.items.add(new ObjectClass(jsonArrayItems.optJSONObject(i)));
                }
            }
        }
        catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
