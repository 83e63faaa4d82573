/*
 * Builds a log-off-done event. The parent event fields are read first with the type check
 * disabled. Then this class's populate checks "_t" against 1322 and reads a car id and a
 * completion date string.
 */
package com.lanmenia.backend_api.generated.socket.event.drivercarlogoff.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

/**
 * DriverCarLogOff.Done event
 */
public class Done extends Base {

    public boolean noCheck = false;

    public Done(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        _T = 1322;
        // _T is assigned only after the parent pass, so the check in the override below compares
        // against 1322.
        _CL = "Socket\\Event\\DriverCarLogOff__Done";
        populate(json);
    }

    /**
     * Car Id
     * Prescription car Id
     */
    public Integer carId;

    /**
     * Done date
     */
    public String doneAt;


    @Override
    public void populate(JSONObject json) {
        try {
            if(json == null) {
                return;
            }

            if(!noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new java.lang.Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }

            // A missing or non-numeric carId becomes 0, never null.
            carId = json.optInt("carId");

            if(json.has("doneAt") && !json.isNull("doneAt")) {
                // Runs only for a present, non-null value, which is stored as its text form. When
                // the key is absent, doneAt stays as it was.
                doneAt = json.optString("doneAt", null);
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
