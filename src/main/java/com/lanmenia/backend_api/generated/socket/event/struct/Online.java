/*
 * Decodes an online socket event that carries one uid, and Base.create builds it for tag 1300. The
 * no-argument constructor only sets the tags and leaves uid null, while the JSON constructor
 * copies uid after the tag check.
 */
package com.lanmenia.backend_api.generated.socket.event.struct;

import org.json.JSONObject;

/**
 * Auto generated API struct data object for Socket\Event__Online
 */
public class Online extends Base {
	public Online() {
		_T = 1300;
		_CL = "Socket\\Event__Online";
	}
	public Online(JSONObject json) {
		super.noCheck = true;
		super.populate(json);
		_T = 1300;
		_CL = "Socket\\Event__Online";
		this.populate(json);
	}

	@Override
	public void populate(JSONObject json) {
		try {
			if (json == null) return;
			if (!noCheck && json.has("_t") && json.optInt("_t") != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");

			// optInt gives 0 when uid is missing or non-numeric, so an object built from a
			// non-null JSON has a non-null uid.
			this.uid = json.optInt("uid");
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public Integer uid;

	public boolean noCheck = false;

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
