/*
 * Holds a route summary parsed from JSON: distances, times, fuel figures with their Can and Norm
 * variants, a route count, and optional consumption values built as UnitValue objects. The
 * no-argument constructor leaves every field null with the type id set, so parseFromJson can be
 * called later; the JSON constructor parses at once. A mismatched "_t" tag, or a failure inside
 * UnitValue, reaches the caller unwrapped through rethrow.
 */
package com.lanmenia.backend_api.generated.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.UnitValue;

import org.json.JSONObject;

public class GetSummaryRe extends ApiStruct {

    public boolean noCheck = false;


    public GetSummaryRe() {
        _CL = "Routes__GetSummaryRe";
        _T = 1159;
    }

    public GetSummaryRe(JSONObject v) {
        _CL = "Routes__GetSummaryRe";
        _T = 1159;

        this.parseFromJson(v);
    }

    public void parseFromJson(JSONObject v) {
        try {
            if (v == null) {
                return;
            } else if (!this.noCheck && v.has("_t") && v.optInt("_t") != _T) {
                // The message reports the expected id, not the received one: a tag of 1160 gives
                // "Undefined type 1159; ...".
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }

            // Missing or null values become 0; the cast to float loses precision on large values,
            // so 1234567.891 is stored as 1234567.875.
            this.avgFuelConsumption = (float) v.optDouble("avgFuelConsumption", 0);
            this.avgFuelConsumptionCan = (float) v.optDouble("avgFuelConsumptionCan", 0);
            this.avgFuelConsumptionNorm = (float) v.optDouble("avgFuelConsumptionNorm", 0);
            // String and object fields are only written when present, while numeric ones are
            // reassigned on every call; so on a second parseFromJson a missing string keeps its
            // earlier value but a missing number resets to 0 or null.
            if (v.has("avgFuelConsumptionNormMeasurement") && !v.isNull("avgFuelConsumptionNormMeasurement")) {
                this.avgFuelConsumptionNormMeasurement = v.optString("avgFuelConsumptionNormMeasurement", null);
            }
            this.drivenDistance = (float) v.optDouble("drivenDistance", 0);
            this.drivenDistanceCan = (float) v.optDouble("drivenDistanceCan", 0);
            this.drivenTime = v.optInt("drivenTime");
            this.engineHoursCan = v.optInt("engineHoursCan");
            // Unlike drivenTime and the other optInt fields, this one stays null when the key is
            // absent or null, so {"drivenTime": null, "excessiveIdleTime": null} yields 0 and
            // null.
            this.excessiveIdleTime = v.isNull("excessiveIdleTime") ? null
                    : Integer.valueOf(v.optInt("excessiveIdleTime"));
            this.fuelConsumed = (float) v.optDouble("fuelConsumed", 0);
            this.fuelConsumedCan = (float) v.optDouble("fuelConsumedCan", 0);
            this.fuelConsumedNorm = (float) v.optDouble("fuelConsumedNorm", 0);
            this.standingTime = v.optInt("standingTime");
            this.totalDistanceEndCan = (float) v.optDouble("totalDistanceEndCan", 0);
            this.totalDistanceStartCan = (float) v.optDouble("totalDistanceStartCan", 0);
            this.totalRoutes = v.optInt("totalRoutes");
            if (v.has("consumed") && !v.isNull("consumed")) {
                this.consumed = new UnitValue(v.optJSONObject("consumed"));
            }
            if (v.has("avgConsumption") && !v.isNull("avgConsumption")) {
                this.avgConsumption = new UnitValue(v.optJSONObject("avgConsumption"));
            }
            if (v.has("consumptionSource") && !v.isNull("consumptionSource")) {
                this.consumptionSource = v.optString("consumptionSource", null);
            }

        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    public Float avgFuelConsumption;
    public Float avgFuelConsumptionCan;
    public Float avgFuelConsumptionNorm;
    public String avgFuelConsumptionNormMeasurement;
    public Float drivenDistance;
    public Float drivenDistanceCan;
    public Integer drivenTime;
    public Integer engineHoursCan;
    public Integer excessiveIdleTime;
    public Float fuelConsumed;
    public Float fuelConsumedCan;
    public Float fuelConsumedNorm;
    public Integer standingTime;
    public Float totalDistanceEndCan;
    public Float totalDistanceStartCan;
    public Integer totalRoutes;
    public UnitValue consumed;
    public UnitValue avgConsumption;
    public String consumptionSource;


}
