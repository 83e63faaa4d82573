/*
 * Builds an arrival-estimate event from JSON: five integer fields and an assignee type string,
 * read after checking that any present _t equals 1497.
 */
package com.lanmenia.backend_api.generated.socket.event.routeplanning.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import lombok.SneakyThrows;

import org.json.JSONObject;

// [type; id=1497]
public class PlaceEta extends Base {
	public boolean noCheck = false;
	// Arrival Time; [integer]
	public Integer arrivalTime;
	// Assignee Id; [integer]
	public Integer assigneeId;
	// Assignee Type; [string]
	public String assigneeType;
	// Distance Left; [integer]
	public Integer distanceLeft;
	// Place Id; [integer]
	public Integer placeId;
	// Route Id; [integer]
	public Integer routeId;
	public PlaceEta(JSONObject elem) {
		super.noCheck = true;
		// This calls Base's populate explicitly, not the override below, so the full field parsing
		// happens only in the populate(elem) call at the end.
		super.populate(elem);
		this._T = 1497;
		this._CL = "Socket\\Event\\RoutePlanning__PlaceEta";
		populate(elem);
	}
	@Override
	@SneakyThrows
	public void populate(JSONObject elem) {
		if (elem == null)
			return;
		if (!this.noCheck) {
			if (elem.has("_t") && elem.optInt("_t") != this._T)
				throw new Exception("Undefined type "+_T+"; Check your API SDK version!!!"); 
		}
		// arrivalTime, assigneeId, distanceLeft, placeId and routeId all use optInt, so each
		// missing key becomes 0 rather than null.
		this.arrivalTime = elem.optInt("arrivalTime");
		this.assigneeId = elem.optInt("assigneeId");
		// assigneeType keeps its default null when the key is absent or null.
		if (elem.has("assigneeType") && elem.isNull("assigneeType")==false)
		{
			this.assigneeType = elem.optString("assigneeType", null);
		}
		this.distanceLeft = elem.optInt("distanceLeft");
		this.placeId = elem.optInt("placeId");
		this.routeId = elem.optInt("routeId");
	} // end populate
} // end PlaceEta class
