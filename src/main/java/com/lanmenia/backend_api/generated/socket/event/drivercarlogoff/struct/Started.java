/*
 * Builds a log-off-started event. The parent event fields are read first with the type check
 * disabled. Then this class's populate checks "_t" against 1323 and reads a car id, a car number
 * and start and end date strings.
 */
package com.lanmenia.backend_api.generated.socket.event.drivercarlogoff.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

/**
 * DriverCarLogOff.Started event
 */
public class Started extends Base {

    public boolean noCheck = false;

    public Started(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        _T = 1323;
        // Keeps this label and code separate from the parent's, because the parent pass above ran
        // before they were assigned.
        _CL = "Socket\\Event\\DriverCarLogOff__Started";
        populate(json);
    }

    /**
     * Car Id
     * Prescription car Id
     */
    public Integer carId;

    public String carNumber;

    /**
     * Prescription end date
     */
    public String endsAt;

    /**
     * Prescription start date
     */
    public String startedAt;


    @Override
    public void populate(JSONObject json) {
        try {
            if(json == null) {
                return;
            }

            if(!noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new java.lang.Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }

            // A missing or non-numeric carId becomes 0.
            carId = json.optInt("carId");

            // Each of the three strings is assigned only when its key holds a non-null value, and
            // that value is stored as text. An absent key leaves the field as it was, which is
            // null on a fresh object.
            if(json.has("carNumber") && !json.isNull("carNumber")) {
                carNumber = json.optString("carNumber", null);
            }

            if(json.has("endsAt") && !json.isNull("endsAt")) {
                endsAt = json.optString("endsAt", null);
            }

            if(json.has("startedAt") && !json.isNull("startedAt")) {
                startedAt = json.optString("startedAt", null);
            }

        } catch (java.lang.Throwable e) {
          // A type mismatch or a JSON error reaches the caller unwrapped through sneakyThrow.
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
