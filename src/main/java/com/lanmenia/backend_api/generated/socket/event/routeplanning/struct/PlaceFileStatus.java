/*
 * Builds a file-status event from JSON with two ids and a status string, rejecting the message
 * when a present _t differs from 1504.
 */
package com.lanmenia.backend_api.generated.socket.event.routeplanning.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import lombok.SneakyThrows;

import org.json.JSONObject;

// [type; id=1504]
public class PlaceFileStatus extends Base {
	public boolean noCheck = false;
	// File ID; [integer]
	public Integer fileId;
	// Place ID; [integer]
	public Integer placeId;
	// File status; [string]
	public String status;
	public PlaceFileStatus(JSONObject elem) {
		super.noCheck = true;
		super.populate(elem);
		this._T = 1504;
		this._CL = "Socket\\Event\\RoutePlanning__PlaceFileStatus";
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
		// The ids use optInt, so a missing key gives 0.
		this.fileId = elem.optInt("fileId");
		this.placeId = elem.optInt("placeId");
		// status is set only for a present, non-null value and otherwise stays null. A number such
		// as 2 is stored as "2".
		if (elem.has("status") && elem.isNull("status")==false)
		{
			this.status = elem.optString("status", null);
		}
	} // end populate
} // end PlaceFileStatus class
