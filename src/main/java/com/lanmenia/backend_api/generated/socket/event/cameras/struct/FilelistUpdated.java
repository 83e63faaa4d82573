/*
 * Builds a camera file-list event from a JSON object. The parent populate first reads the shared
 * event fields with its own check turned off. Then this class's populate checks "_t" against 2430
 * and reads three integers.
 */
package com.lanmenia.backend_api.generated.socket.event.cameras.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

/**
 * Cameras.FilelistUpdated event
 */
public class FilelistUpdated extends Base {

    public boolean noCheck = false;

    public FilelistUpdated(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        _T = 2430;
        _CL = "Socket\\Event\\Cameras__FilelistUpdated";
        // Runs the override with this class's noCheck still false, so a mismatched "_t" throws
        // here.
        populate(json);
    }

    /**
     * Car Camera id
     */
    public Integer car_camera_id;

    /**
     * Requested month
     */
    public Integer month;

    /**
     * Request timestamp
     */
    public Integer requested_ts;


    @Override
    public void populate(JSONObject json) {
        try {
            if(json == null) {
                return;
            }

            if(!noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new java.lang.Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }

            // optInt turns a missing or non-numeric value into 0, so each of these three fields is
            // never null after a parse.
            car_camera_id = json.optInt("car_camera_id");

            month = json.optInt("month");

            requested_ts = json.optInt("requested_ts");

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
