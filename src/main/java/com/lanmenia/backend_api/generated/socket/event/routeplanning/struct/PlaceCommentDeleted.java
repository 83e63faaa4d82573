/*
 * Builds a comment-deletion event from JSON with a comment id and a place id, rejecting the
 * message when a present _t differs from 1505.
 */
package com.lanmenia.backend_api.generated.socket.event.routeplanning.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import lombok.SneakyThrows;

import org.json.JSONObject;

// [type; id=1505]
public class PlaceCommentDeleted extends Base {
	/**
	 * This flag is false when the constructor calls populate, so the _t check runs there.
	 */
	public boolean noCheck = false;
	// Comment ID; [integer]
	public Integer commentId;
	// Place ID; [integer]
	public Integer placeId;
	public PlaceCommentDeleted(JSONObject elem) {
		super.noCheck = true;
		super.populate(elem);
		this._T = 1505;
		this._CL = "Socket\\Event\\RoutePlanning__PlaceCommentDeleted";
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
		// Both ids become 0 when their key is missing or not numeric.
		this.commentId = elem.optInt("commentId");
		this.placeId = elem.optInt("placeId");
	} // end populate
} // end PlaceCommentDeleted class
