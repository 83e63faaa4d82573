/*
 * Decodes a task status-change event: a numeric id and optional strings for the new status, the
 * previous status and a waypoint. Base reads the JSON first with its own check turned off. Then
 * the tag is set, and this class's populate checks it and copies each field.
 */
package com.lanmenia.backend_api.generated.socket.event.task.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

public class Status extends Base {
    public Integer id;
    public String newStatus;
    public String prevStatus;
    public String waypoint;
    public boolean noCheck = false;

    public Status(JSONObject json) {
        super.noCheck = true;
        super.populate(json);
        _T = 1304;
        _CL = "Socket\\Event\\Task__Status";
        populate(json);
    }

    @Override
    public void populate(JSONObject json) {
        try {
            if (json == null) {
                return;
            }
            // {"_t":1304} passes with every string left null. Any other _t value throws, unless
            // noCheck is true.
            if (!this.noCheck && json.has("_t") && json.optInt("_t") != _T) {
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }
            // Missing id becomes 0.
            this.id = json.optInt("id");
            // Each string is set only when its key holds a non-null value, so a missing or
            // JSON-null newStatus stays null rather than becoming an empty string.
            if (json.has("newStatus") && !json.isNull("newStatus")) {
                this.newStatus = json.optString("newStatus", null);
            }
            if (json.has("prevStatus") && !json.isNull("prevStatus")) {
                this.prevStatus = json.optString("prevStatus", null);
            }
            // A numeric waypoint such as 3 is turned into the string "3" by optString.
            if (json.has("waypoint") && !json.isNull("waypoint")) {
                this.waypoint = json.optString("waypoint", null);
            }
        }
        catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
