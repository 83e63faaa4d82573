/*
 * Wraps the Cars/Get result: after the "_t" tag check against 1010, parseJson passes the "car"
 * object to Car.parse.
 */
package com.lanmenia.backend_api.generated.cars.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.Car;

import org.json.JSONObject;

/**
 * Структура, описывающая результат вызова Cars/Get
 * 
 * @typeCode 1010
 * @class Cars__GetRe
 */
public class GetRe extends ApiStruct {
    public boolean noCheck = false;

    /**
     * @optional nullable
     */
    public Car car;

    public GetRe(JSONObject json) {
        this._T = 1010;
        this._CL = "Cars__GetRe";
        parseJson(json);
    }

    public void parseJson(JSONObject json) {
        try {
            if (json == null) return;
            if (!noCheck && json.has("_t") && json.optInt("_t") != this._T)
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

            // car is set only when the key holds a non-null value, so a missing or JSON-null "car"
            // leaves it null on a fresh instance.
            if (json.has("car") && !json.isNull("car")) car = Car.parse(json.optJSONObject("car"));
        }
        catch (Throwable t) {
            // Errors from Car.parse or from the tag check pass up unchanged.
            throw throwUnchecked(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
