/*
 * Decodes a relay socket event that holds a carId and a relayId, and Base.create builds it for tag
 * 1153.
 */
package com.lanmenia.backend_api.generated.socket.event.struct;

import org.json.JSONObject;

/**
 * Auto generated API struct data object for Socket\Event__Relay
 */
public class Relay extends Base {
	public Relay(JSONObject json) {
		super.noCheck = true;
		// Base.populate runs here with Base's noCheck true, so it does nothing beyond the null
		// test. The real tag check happens in this.populate once _T is 1153.
		super.populate(json);
		_T = 1153;
		_CL = "Socket\\Event__Relay";
		this.populate(json);
	}

	@Override
	public void populate(JSONObject json) {
		try {
			if (json == null) return;
			if (!noCheck && json.has("_t") && json.optInt("_t") != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");

			// Both ids become 0 when absent or non-numeric, because optInt never returns null.
			this.carId = json.optInt("carId");
			this.relayId = json.optInt("relayId");
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public Integer carId;
	public Integer relayId;

	public boolean noCheck = false;

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
