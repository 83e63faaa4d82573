/*
 * Turns a JSON message into a typed event that has no payload fields, only checking that any _t
 * present equals 1837.
 */
package com.lanmenia.backend_api.generated.socket.event.polandcustoms.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import lombok.SneakyThrows;

import org.json.JSONObject;

// [type; id=1837]
public class RegistrationCompleted extends Base {
	public boolean noCheck = false;
	public RegistrationCompleted(JSONObject elem) {
		super.noCheck = true;
		super.populate(elem);
		this._T = 1837;
		this._CL = "Socket\\Event\\PolandCustoms__RegistrationCompleted";
		populate(elem);
	}
	@Override
	@SneakyThrows
	public void populate(JSONObject elem) {
		if (elem == null)
			return;
		if (!this.noCheck) {
			// A message with no _t passes. {"_t":1838} throws "Undefined type 1837", which names
			// this class's id rather than the one received.
			if (elem.has("_t") && elem.optInt("_t") != this._T)
				throw new Exception("Undefined type "+_T+"; Check your API SDK version!!!"); 
		}
	} // end populate
} // end RegistrationCompleted class
