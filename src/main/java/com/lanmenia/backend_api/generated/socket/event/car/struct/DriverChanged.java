/*
 * Builds a driver-changed event. It extends the general event Base, not the car Base, so it reads
 * carId itself. The parent fields are parsed first with the check off, then this class checks "_t"
 * against 1336.
 */
package com.lanmenia.backend_api.generated.socket.event.car.struct;

import org.json.JSONObject;

/**
 * Car.DriverChanged event
 * Driver changed event
 */
public class DriverChanged extends com.lanmenia.backend_api.generated.socket.event.struct.Base {

    public boolean noCheck = false;

    public DriverChanged(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        _T = 1336;
        _CL = "Socket\\Event\\Car__DriverChanged";
        populate(json);
    }

    /**
     * Car ID
     */
    public Integer carId;

    /**
     * Driver ID
     */
    public Integer driverId;


    @Override
    public void populate(JSONObject json) {
        try {
            if(json == null) {
                return;
            }

            if(!noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new java.lang.Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }

            // carId becomes 0 when missing, while driverId below keeps null apart from 0.
            carId = json.optInt("carId");

            // Yields null when the key is absent or JSON null, so "no driver" stays apart from an
            // id of 0.
            driverId = json.isNull("driverId") ? null : json.optInt("driverId");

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
