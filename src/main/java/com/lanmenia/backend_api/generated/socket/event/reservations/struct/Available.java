/*
 * Maps a JSON message to an event holding one reservationId, and rejects the message when a
 * present _t differs from 1397.
 */
package com.lanmenia.backend_api.generated.socket.event.reservations.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import lombok.SneakyThrows;

import org.json.JSONObject;

// [type; id=1397]
public class Available extends Base {
	public boolean noCheck = false;
	// Reservation Id [integer]
	public Integer reservationId;
	public Available(JSONObject elem) {
		// This sets the noCheck field inherited from Base, which is a different field from the one
		// declared in this class.
		super.noCheck = true;
		super.populate(elem);
		this._T = 1397;
		this._CL = "Socket\\Event\\Reservations__Available";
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
		// optInt yields 0 when reservationId is missing or not numeric, so the field is not null
		// after this line.
		this.reservationId = elem.optInt("reservationId");
	} // end populate
} // end Available class
