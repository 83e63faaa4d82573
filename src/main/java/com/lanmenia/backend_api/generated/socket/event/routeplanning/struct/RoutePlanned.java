/*
 * Decodes a route planned socket event, and Base.create builds it for tag 1495. Its constructor
 * runs Base.populate with checking off, sets _T and _CL, and then runs this populate, which
 * compares the JSON _t with 1495.
 */
package com.lanmenia.backend_api.generated.socket.event.routeplanning.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

/**
 * Auto generated API struct data object for Socket\Event\RoutePlanning__RoutePlanned
 */
public class RoutePlanned extends Base {
	public RoutePlanned(JSONObject json) {
		super.noCheck = true;
		super.populate(json);
		_T = 1495;
		_CL = "Socket\\Event\\RoutePlanning__RoutePlanned";
		this.populate(json);
	}

	@Override
	public void populate(JSONObject json) {
		try {
			if (json == null) return;
			if (!noCheck && json.has("_t") && json.optInt("_t") != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");

			// A missing assigneeId or routeId becomes 0, not null, because optInt falls back to 0.
			// assigneeType stays null when it is absent or JSON null.
			this.assigneeId = json.optInt("assigneeId");
			if (json.has("assigneeType") && !json.isNull("assigneeType")) this.assigneeType = json.optString("assigneeType", null);
			this.routeId = json.optInt("routeId");
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public Integer assigneeId;
	public String assigneeType;
	public Integer routeId;

	public boolean noCheck = false;

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
