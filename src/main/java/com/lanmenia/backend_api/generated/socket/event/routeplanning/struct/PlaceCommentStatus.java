/*
 * Builds a comment-status event from JSON with two ids and a status string, rejecting the message
 * when a present _t differs from 1502.
 */
package com.lanmenia.backend_api.generated.socket.event.routeplanning.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import lombok.SneakyThrows;

import org.json.JSONObject;

// [type; id=1502]
public class PlaceCommentStatus extends Base {
	public boolean noCheck = false;
	// Comment ID; [integer]
	public Integer commentId;
	// Place ID; [integer]
	public Integer placeId;
	// Comment status; [string]
	public String status;
	public PlaceCommentStatus(JSONObject elem) {
		super.noCheck = true;
		super.populate(elem);
		this._T = 1502;
		this._CL = "Socket\\Event\\RoutePlanning__PlaceCommentStatus";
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
		// Both ids fall back to 0 when absent.
		this.commentId = elem.optInt("commentId");
		this.placeId = elem.optInt("placeId");
		// status is assigned only when present and not null, and otherwise stays null. optString
		// stringifies a non-string value, so {"status":3} gives "3".
		if (elem.has("status") && elem.isNull("status")==false)
		{
			this.status = elem.optString("status", null);
		}
	} // end populate
} // end PlaceCommentStatus class
