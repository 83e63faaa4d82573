/*
 * Builds a typed event from a JSON message by copying the integer arrays carIdsAdded and
 * carIdsRemoved into lists, after checking that any _t present equals 1838.
 */
package com.lanmenia.backend_api.generated.socket.event.polandcustoms.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

// [type; id=1838]
public class CarrierModified extends Base {
	/**
	 * This field hides Base's noCheck; field initializers run before the constructor body, so it
	 * is false when populate runs and the _t check applies.
	 */
	public boolean noCheck = false;
	// [array of integers]
	public List<Integer> carIdsAdded = new ArrayList<>();
	// [array of integers]
	public List<Integer> carIdsRemoved = new ArrayList<>();
	public CarrierModified(JSONObject elem) {
		super.noCheck = true;
		super.populate(elem);
		// _T is set before populate(elem) because the check compares the incoming _t against it.
		this._T = 1838;
		this._CL = "Socket\\Event\\PolandCustoms__CarrierModified";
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
		if (elem.has("carIdsAdded") && elem.isNull("carIdsAdded")==false)
		{
			JSONArray arrX = elem.optJSONArray("carIdsAdded");
			for (int jj = 0; jj < arrX.length(); jj++) {
				// A JSON null element becomes null in the list. Entries are appended, so a second
				// populate call with the same message adds them twice.
				this.carIdsAdded.add( arrX.isNull(jj)?null:arrX.optInt(jj));
			}
		}
		if (elem.has("carIdsRemoved") && elem.isNull("carIdsRemoved")==false)
		{
			JSONArray arrX = elem.optJSONArray("carIdsRemoved");
			for (int jj = 0; jj < arrX.length(); jj++) {
				this.carIdsRemoved.add( arrX.isNull(jj)?null:arrX.optInt(jj));
			}
		}
	} // end populate
} // end CarrierModified class
