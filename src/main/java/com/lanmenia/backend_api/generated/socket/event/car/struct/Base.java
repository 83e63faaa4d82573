/*
 * Builds a car event from a JSON object. Because it shares the simple name Base with its parent,
 * the parent must be fully qualified. The parent populate reads the shared fields without a type
 * check, and then this class checks "_t" against 1613 and reads carId.
 */
package com.lanmenia.backend_api.generated.socket.event.car.struct;

import org.json.JSONObject;

/**
 * Car.Base event
 * Car event
 */
public class Base extends com.lanmenia.backend_api.generated.socket.event.struct.Base {

    public boolean noCheck = false;

    /**
     * Disabling the parent's hidden noCheck lets the parent read its fields even though "_t"
     * carries this subclass's code.
     */
    public Base(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        _T = 1613;
        _CL = "Socket\\Event\\Car__Base";
        populate(json);
    }

    /**
     * Car ID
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

            // A missing or non-numeric carId becomes 0, never null.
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
