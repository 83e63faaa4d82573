/*
 * Turns a socket event JSON object into a typed object that has no fields of its own. The
 * constructor fills the inherited base data with checking off, sets type code 1599, and then
 * validates the payload's "_t" through its own populate.
 */
package com.lanmenia.backend_api.generated.socket.event.drivinglog.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

public class MenuChanged extends Base {
    public boolean noCheck = false;

    public MenuChanged(JSONObject jsonData){
        super.noCheck = true;
        super.populate(jsonData);
        super._T= 1599;
        super._CL= "Socket\\Event\\DrivingLog__MenuChanged";

        populate(jsonData);
    }

    @Override
        public void populate(JSONObject jsonData) {
            if (jsonData == null) return;

            // A non-numeric "_t" reads as 0 through optInt and is rejected as well; a payload with
            // no "_t" key skips the check entirely.
            if (!noCheck && jsonData.has("_t") && jsonData.optInt("_t") != _T) {
                throw sneakyThrow(new Exception("Undefined type " + _T + "; Check your API SDK version!!!"));
                 
        } 

    }

    // Throws the given checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
