/*
 * Builds a log-off-canceled event. The parent event fields are read first with the type check
 * disabled. Then this class's populate checks "_t" against 1321 and reads a cancel date string and
 * a car id.
 */
package com.lanmenia.backend_api.generated.socket.event.drivercarlogoff.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

/**
 * DriverCarLogOff.Canceled event
 */
public class Canceled extends Base {

    public boolean noCheck = false;

    public Canceled(JSONObject json) {
        // super.noCheck names the parent's field, which is hidden by this class's own noCheck
        // declared above.
        super.noCheck = true;
        super.populate(json);
        _T = 1321;
        _CL = "Socket\\Event\\DriverCarLogOff__Canceled";
        populate(json);
    }

    /**
     * Cancel date
     */
    public String canceledAt;

    /**
     * Car Id
     * Prescription car Id
     */
    public Integer carId;


    @Override
    public void populate(JSONObject json) {
        try {
            if(json == null) {
                return;
            }

            if(!noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new java.lang.Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }

            if(json.has("canceledAt") && !json.isNull("canceledAt")) {
                // Runs only when the key holds a non-null value. optString then returns the text
                // form of that value, so a number 5 becomes "5". When the key is absent,
                // canceledAt keeps its earlier value.
                canceledAt = json.optString("canceledAt", null);
            }

            // A missing or non-numeric carId becomes 0.
            carId = json.optInt("carId");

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
