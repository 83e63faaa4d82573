/*
 * Builds a route-change event from JSON with an assignee id and type and a route id, rejecting the
 * message when a present _t differs from 1498.
 */
package com.lanmenia.backend_api.generated.socket.event.routeplanning.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import lombok.SneakyThrows;

import org.json.JSONObject;

// [type; id=1498]
public class RouteChanged extends Base {
	public boolean noCheck = false;
	// Assignee Id; [integer]
	public Integer assigneeId;
	// Assignee Type; [string]
	public String assigneeType;
	// Route Id; [integer]
	public Integer routeId;
	public RouteChanged(JSONObject elem) {
		super.noCheck = true;
		super.populate(elem);
		this._T = 1498;
		this._CL = "Socket\\Event\\RoutePlanning__RouteChanged";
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
		// Unlike the isNull handling used in PlaceStatus, assigneeId here uses optInt, so a
		// missing or null value becomes 0.
		this.assigneeId = elem.optInt("assigneeId");
		// assigneeType is left null when the key is absent or null.
		if (elem.has("assigneeType") && elem.isNull("assigneeType")==false)
		{
			this.assigneeType = elem.optString("assigneeType", null);
		}
		// A missing routeId becomes 0.
		this.routeId = elem.optInt("routeId");
	} // end populate
} // end RouteChanged class
