package com.lanmenia.backend_api.generated.socket.routes.struct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * PathSwitches
 **/
public class PathSwitches extends Path {

    /**
     * Creates and initializes a new instance of <i>PathSwitches</i>.
     *
     * @param json json object to parse
     **/
    public PathSwitches(JSONObject json) throws Exception {
        // The base pass would reject "_t" 1320 against the Path code 1148, so its check is turned
        // off first.
        super.noCheck = true;
        super.parseFields(json);
        // The type code changes only after the inherited fields are read, so the second pass
        // checks against 1320.
        _T = 1320;
        _CL = "Socket\\Routes__PathSwitches";
        // This call runs the override, which reads only "switches".
        parseFields(json);
    }

    /**
     * Parse <i>json</i> content to this structure.
     *
     * @param json object to parse
     **/
    @Override
    public void parseFields(JSONObject json) {
        try {
            if (json == null) {
                return;
            }
            if (!noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }

            if (json.has("switches") && !json.isNull("switches")) {
                JSONArray arr0 = json.optJSONArray("switches");
                for (int i0 = 0; i0 < arr0.length(); i0++) {
                    // Entries that are not numbers are added as 0, keeping the list the same
                    // length as the array.
                    switches.add(arr0.optInt(i0));
                }
            }
        }
        catch (Throwable __ex) {
            // Rethrows checked exceptions unchanged so this override can keep a signature without
            // throws.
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
     * Gets or set the switch status of vehicle
     **/
    public List<Integer> switches = new ArrayList<>();

    /**
     * Disable type check
     **/
    public boolean noCheck = false;
}
