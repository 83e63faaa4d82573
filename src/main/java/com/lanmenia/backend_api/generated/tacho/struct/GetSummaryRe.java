package com.lanmenia.backend_api.generated.tacho.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

/**
 * Reply for Tacho.getSummary request
 **/
public class GetSummaryRe extends ApiStruct {

    /**
     * Creates and initializes a new instance of <i>GetSummaryRe</i> from json object.
     *
     * @param json json object to parse
     **/
    public GetSummaryRe(JSONObject json) {
        // The constructor declares nothing; checked errors from SummaryDrivers escape unchecked.
        _T = 1067;
        _CL = "Tacho__GetSummaryRe";
        parseFields(json);
    }

    /**
     * Parse <i>json</i> content to this structure.
     *
     * @param json object to parse
     **/
    public void parseFields(JSONObject json) {
        try {
            if (json == null) {
                return;
            }
            if (!noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }

            if (json.has("summary") && !json.isNull("summary")) {
                // A wrong "_t" inside the summary raises here and is rethrown through sneakyThrow.
                this.summary = new SummaryDrivers(json.optJSONObject("summary"));
            }
        }
        catch (Throwable __ex) {
            // Exceptions keep their original type when rethrown.
            throw sneakyThrow(__ex);
        }
    }

    /**
     * Rethrows the given throwable unchanged without declaring it
     **/
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Vehicle drivers summaries
     **/
    public SummaryDrivers summary;

    /**
     * Disable type check
     **/
    public boolean noCheck = false;

}
