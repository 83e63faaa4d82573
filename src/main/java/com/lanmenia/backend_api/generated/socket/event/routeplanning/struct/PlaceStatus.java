/*
 * Builds a place-status event from JSON with optional assignee and route ids, a place id, an
 * assignee type, and the status after and before the change; it rejects the message when a present
 * _t differs from 1496.
 */
package com.lanmenia.backend_api.generated.socket.event.routeplanning.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import lombok.SneakyThrows;

import org.json.JSONObject;

// [type; id=1496]
public class PlaceStatus extends Base {
	public boolean noCheck = false;
	// Assignee Id; [integer]
	public Integer assigneeId;
	// Assignee Type; [string]
	public String assigneeType;
	// Place Id; [integer]
	public Integer placeId;
	// Route Id; [integer]
	public Integer routeId;
	// Status; [string]
	public String status;
	// Status before the update; [string]
	public String statusBefore;
	public PlaceStatus(JSONObject elem) {
		super.noCheck = true;
		super.populate(elem);
		this._T = 1496;
		this._CL = "Socket\\Event\\RoutePlanning__PlaceStatus";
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
		// assigneeId and routeId use isNull, so a missing or null key gives null, while placeId
		// uses optInt and gives 0. For example, {"placeId":5} yields assigneeId null, routeId
		// null, placeId 5.
		this.assigneeId = elem.isNull("assigneeId")?null:elem.optInt("assigneeId");
		if (elem.has("assigneeType") && elem.isNull("assigneeType")==false)
		{
			this.assigneeType = elem.optString("assigneeType", null);
		}
		this.placeId = elem.optInt("placeId");
		this.routeId = elem.isNull("routeId")?null:elem.optInt("routeId");
		// status and statusBefore are read independently; either stays null when its key is absent
		// or null.
		if (elem.has("status") && elem.isNull("status")==false)
		{
			this.status = elem.optString("status", null);
		}
		if (elem.has("statusBefore") && elem.isNull("statusBefore")==false)
		{
			this.statusBefore = elem.optString("statusBefore", null);
		}
	} // end populate
} // end PlaceStatus class
