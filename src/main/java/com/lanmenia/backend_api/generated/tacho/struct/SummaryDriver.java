package com.lanmenia.backend_api.generated.tacho.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SummaryDriver
 **/
public class SummaryDriver extends ApiStruct {

    /**
     * Creates and initializes a new instance of <i>SummaryDriver</i> from json object.
     *
     * @param json json object to parse
     * @throws Exception if json has invalid <i>_t</i> value
     **/
    public SummaryDriver(JSONObject json) throws Exception {
        // 1065 is checked against an incoming "_t" unless noCheck is set.
        _T = 1065;
        _CL = "Tacho__SummaryDriver";
        parseFields(json);
    }

    /**
     * Parse <i>json</i> content to this structure.
     *
     * @param json object to parse
     * @throws Exception if json has invalid <i>_t</i> value
     **/
    public void parseFields(JSONObject json) throws Exception {
        if (json == null) {
            return;
        }
        if (!noCheck && json.has("_t") && json.optInt("_t") != _T) {
            throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
        }

        // A missing "driverId" or "previousWeek" becomes 0, unlike the nullable minute counts
        // below.
        this.driverId = json.optInt("driverId");

        if (json.has("driverName") && !json.isNull("driverName")) {
            this.driverName = json.optString("driverName", null);
        }

        // A missing or JSON-null key leaves null, which keeps "unknown" apart from 0 minutes.
        this.drivingNow = json.isNull("drivingNow") ? null : json.optInt("drivingNow");

        // Entries are appended to the existing list, so parsing twice duplicates errors.
        if (json.has("errors") && !json.isNull("errors")) {
            JSONArray arr0 = json.optJSONArray("errors");
            for (int i0 = 0; i0 < arr0.length(); i0++) {
                // Non-string entries become null and stay in the list, so positions are kept.
                errors.add(arr0.optString(i0, null));
            }
        }

        this.hasActualData = json.isNull("hasActualData") ? null : json.optBoolean("hasActualData");

        this.isCardInserted = json.isNull("isCardInserted") ? null : json.optBoolean("isCardInserted");

        if (json.has("nextDailyRest") && !json.isNull("nextDailyRest")) {
            this.nextDailyRest = json.optString("nextDailyRest", null);
        }

        // The progress fields fall back to 0 when missing, never null; doubles are narrowed to
        // float, for example 0.123456789 becomes about 0.12345679.
        this.nextDailyRestProgress = (float) json.optDouble("nextDailyRestProgress", 0);

        // A missing key yields null here, while the matching progress value above yields 0.
        this.nextDailyRestRemaining = json.isNull("nextDailyRestRemaining") ? null
                : json.optInt("nextDailyRestRemaining");

        this.nextWeek = json.isNull("nextWeek") ? null : json.optInt("nextWeek");

        if (json.has("nextWeeklyRest") && !json.isNull("nextWeeklyRest")) {
            this.nextWeeklyRest = json.optString("nextWeeklyRest", null);
        }

        this.nextWeeklyRestProgress = (float) json.optDouble("nextWeeklyRestProgress", 0);

        this.nextWeeklyRestRemaining = json.isNull("nextWeeklyRestRemaining") ? null
                : json.optInt("nextWeeklyRestRemaining");

        this.previousWeek = json.optInt("previousWeek");

        if (json.has("source") && !json.isNull("source")) {
            this.source = json.optString("source", null);
        }

        if (json.has("state") && !json.isNull("state")) {
            this.state = json.optString("state", null);
        }

        this.todayCurrent = json.isNull("todayCurrent") ? null : json.optInt("todayCurrent");

        this.todayProgress = (float) json.optDouble("todayProgress", 0);

        this.todayRemaining = json.isNull("todayRemaining") ? null : json.optInt("todayRemaining");

        this.todayResting = json.isNull("todayResting") ? null : json.optInt("todayResting");

        this.untilRest = json.isNull("untilRest") ? null : json.optInt("untilRest");

        // A missing extension count or its maximum gives null, so code comparing them must check
        // both first.
        this.week10hDrivingExtensions = json.isNull("week10hDrivingExtensions") ? null
                : json.optInt("week10hDrivingExtensions");

        this.week10hDrivingExtensionsMax = json.isNull("week10hDrivingExtensionsMax") ? null
                : json.optInt("week10hDrivingExtensionsMax");

        this.week9hRestShortening = json.isNull("week9hRestShortening") ? null
                : json.optInt("week9hRestShortening");

        this.week9hRestShorteningMax = json.isNull("week9hRestShorteningMax") ? null
                : json.optInt("week9hRestShorteningMax");

        this.weekCurrent = json.isNull("weekCurrent") ? null : json.optInt("weekCurrent");

        // Missing or non-numeric weekProgress gives 0, the same as real zero progress.
        this.weekProgress = (float) json.optDouble("weekProgress", 0);

        this.weekRemaining = json.isNull("weekRemaining") ? null : json.optInt("weekRemaining");
    }

    /**
     * Driver ID
     **/
    public Integer          driverId;
    /**
     * Driver name
     **/
    public String           driverName;
    /**
     * Minutes since driver started driving
     **/
    public Integer          drivingNow;
    /**
     * Errors
     **/
    public List<String>     errors                       = new ArrayList<>();
    /**
     * Has actual data
     **/
    public Boolean          hasActualData;
    /**
     * Is driver card inserted
     **/
    public Boolean          isCardInserted;
    /**
     * Next daily rest
     **/
    public String           nextDailyRest;
    /**
     * Daily rest progress
     **/
    public Float            nextDailyRestProgress;
    /**
     * Minutes until daily driving rest is required
     **/
    public Integer          nextDailyRestRemaining;
    /**
     * Next week number
     **/
    public Integer          nextWeek;
    /**
     * Next weekly rest
     **/
    public String           nextWeeklyRest;
    /**
     * Weekly rest progress
     **/
    public Float            nextWeeklyRestProgress;
    /**
     * Minutes until weekly driving rest is required
     **/
    public Integer          nextWeeklyRestRemaining;
    /**
     * Previous week number
     **/
    public Integer          previousWeek;
    /**
     * Source
     **/
    public String           source;
    /**
     * State
     **/
    public String           state;
    /**
     * Minutes of driving/rest today
     **/
    public Integer          todayCurrent;
    /**
     * Day driving/rest progress
     **/
    public Float            todayProgress;
    /**
     * Minutes until you need to rest
     **/
    public Integer          todayRemaining;
    /**
     * Minutes of resting
     **/
    public Integer          todayResting;
    /**
     * Minutes until rest is needed
     **/
    public Integer          untilRest;
    /**
     * 10h driving extensions
     **/
    public Integer          week10hDrivingExtensions;
    /**
     * Max 10h driving extensions
     **/
    public Integer          week10hDrivingExtensionsMax;
    /**
     * 9h daily rest shortening
     **/
    public Integer          week9hRestShortening;
    /**
     * Max 9h daily rest shortening
     **/
    public Integer          week9hRestShorteningMax;
    /**
     * Minutes of driving/rest this week
     **/
    public Integer          weekCurrent;
    /**
     * Weekly driving/rest progress
     **/
    public Float            weekProgress;
    /**
     * Minutes until weekly rest is needed
     **/
    public Integer          weekRemaining;

    /**
     * Disable type check
     **/
    public boolean noCheck = false;

}
