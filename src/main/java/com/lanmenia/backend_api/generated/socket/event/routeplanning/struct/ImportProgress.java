/*
 * Reads an import's id, progress and status from a JSON message into a typed event, after checking
 * that any present _t equals 1598.
 */
package com.lanmenia.backend_api.generated.socket.event.routeplanning.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import lombok.SneakyThrows;

import org.json.JSONObject;

// [type; id=1598]
public class ImportProgress extends Base {
	public boolean noCheck = false;
	// Import Id [integer]
	public Integer importId;
	// Import Progress [integer]
	public Integer progress;
	// Current Status [integer]
	public Integer status;
	public ImportProgress(JSONObject elem) {
		super.noCheck = true;
		super.populate(elem);
		this._T = 1598;
		this._CL = "Socket\\Event\\RoutePlanning__ImportProgress";
		populate(elem);
	}
	@Override
	@SneakyThrows
	public void populate(JSONObject elem) {
		if (elem == null)
			return;
		if (!this.noCheck) {
			// Only a _t that is present and different throws; a message without _t passes.
			if (elem.has("_t") && elem.optInt("_t") != this._T)
				throw new Exception("Undefined type "+_T+"; Check your API SDK version!!!"); 
		}
		// All three values fall back to 0 when their key is absent, so an absent progress cannot
		// be told apart from a reported 0.
		this.importId = elem.optInt("importId");
		this.progress = elem.optInt("progress");
		this.status = elem.optInt("status");
	} // end populate
} // end ImportProgress class
