/*
 * Wraps one maintenance sheet in a response object tagged 1061 and parses the nested sheet through
 * Sheet's constructor. Because that constructor declares a checked exception, parsing sits inside
 * a catch that rethrows the same throwable unchanged.
 */
package com.lanmenia.backend_api.generated.maintenance.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class GetRe extends ApiStruct {
    public Sheet sheet;

    public boolean noCheck = false;

    public GetRe(JSONObject jo)
    {
        this._T = 1061;
        this._CL = "Maintenance__GetRe";
        parseGetRe(jo);
    }

    public void parseGetRe(JSONObject jo)
    {
        if (jo == null) {
            return;
        }
        try {
            if (!noCheck && jo.has("_t")) {
                int _t = jo.optInt("_t");
                if (_t != this._T) {
                    throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
                }
            }
            if (jo.has("sheet") && !jo.isNull("sheet")) {
                this.sheet = new Sheet(jo.optJSONObject("sheet"));
            }
        }catch (Throwable exception)
        {
            // The generic return type lets this rethrow compile without a throws clause, and the
            // caller still receives the exact original exception, checked or not.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows the original throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
