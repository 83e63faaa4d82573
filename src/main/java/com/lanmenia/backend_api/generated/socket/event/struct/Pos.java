/*
 * Decodes a position socket event with cid, direction, lat, lng and speed, and Base.create builds
 * it for tag 1121 after the shared two-step populate.
 */
package com.lanmenia.backend_api.generated.socket.event.struct;

import org.json.JSONObject;

/**
 * Auto generated API struct data object for Socket\Event__Pos
 */
public class Pos extends Base {
	public Pos(JSONObject json) {
		super.noCheck = true;
		super.populate(json);
		_T = 1121;
		_CL = "Socket\\Event__Pos";
		this.populate(json);
	}

	@Override
	public void populate(JSONObject json) {
		try {
			if (json == null) return;
			if (!noCheck && json.has("_t") && json.optInt("_t") != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");

			// cid, direction and speed read 0 when they are missing, not null.
			this.cid = json.optInt("cid");
			this.direction = json.optInt("direction");
			// optDouble falls back to 0.0 for a missing or non-numeric value. The cast to float
			// keeps about seven significant digits, so 12.3456789 is stored as about 12.345679.
			this.lat = (float) json.optDouble("lat", 0.0);
			this.lng = (float) json.optDouble("lng", 0.0);
			this.speed = json.optInt("speed");
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public Integer cid;
	public Integer direction;
	public Float lat;
	public Float lng;
	public Integer speed;

	public boolean noCheck = false;

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
