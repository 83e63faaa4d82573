/*
 * Turns an import-progress socket event into public fields. The constructor lets the inherited
 * base parse with checking off, sets code 1988, then calls populate, which checks "_t" and copies
 * the four event values.
 */
package com.lanmenia.backend_api.generated.socket.event.imports.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

public class ImportProgress extends Base {
    public Integer	importId;
    public String	origin;
    public Integer	progress;
    public String	type;
    public boolean noCheck = false;

    public ImportProgress(JSONObject jsonData){
        super.noCheck = true;
        super.populate(jsonData);
        super._T= 1988;
        super._CL= "Socket\\Event\\Imports__ImportProgress";

        populate(jsonData);
    }

    @Override
        public void populate(JSONObject jsonData) {
            if (jsonData == null) return;

            if (!noCheck && jsonData.has("_t") && jsonData.optInt("_t") != _T) {
                throw sneakyThrow(new Exception("Undefined type " + _T + "; Check your API SDK version!!!"));
                 
        } 
        // optInt gives 0 for a missing or non-numeric key, so once the type check passes, importId
        // and progress hold a number, never null.
        importId = jsonData.optInt("importId");
            if (jsonData.has("origin") && !jsonData.isNull("origin")){
        origin =jsonData.optString("origin",null);
    }
                progress = jsonData.optInt("progress");
            if (jsonData.has("type") && !jsonData.isNull("type")){
        type =jsonData.optString("type",null);
    }

    }

    // Throws the given checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Exception propagates unchanged, and a
        // catch of RuntimeException does not stop it.
        throw (T) thrown;
    }
}
