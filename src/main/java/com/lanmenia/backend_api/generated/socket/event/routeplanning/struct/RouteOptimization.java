/*
 * Decodes a route optimization socket event from JSON into public fields, and Base.create builds
 * it for tag 1486. Its JSON constructor first calls Base.populate while Base's noCheck is set,
 * which skips the tag test. It then stamps _T and _CL and calls this class's populate, which
 * throws when the JSON carries a _t other than 1486.
 */
package com.lanmenia.backend_api.generated.socket.event.routeplanning.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

/**
 * Auto generated API struct data object for Socket\Event\RoutePlanning__RouteOptimization
 */
public class RouteOptimization extends Base {
	public RouteOptimization(JSONObject json) {
		super.noCheck = true;
		super.populate(json);
		_T = 1486;
		_CL = "Socket\\Event\\RoutePlanning__RouteOptimization";
		this.populate(json);
	}

	@Override
	public void populate(JSONObject json) {
		try {
			if (json == null) return;
			if (!noCheck && json.has("_t") && json.optInt("_t") != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");

			// isNull is also true when the key is missing, so an absent or JSON-null errorCode
			// gives null instead of the 0 that optInt would return.
			this.errorCode = json.isNull("errorCode") ? null : json.optInt("errorCode");
			if (json.has("errorMessageLocalized") && !json.isNull("errorMessageLocalized")) this.errorMessageLocalized = json.optString("errorMessageLocalized", null);
			// optInt returns 0 for a missing or non-numeric key, so after populate of a non-null
			// JSON, optimizationId and progress are 0 rather than null.
			this.optimizationId = json.optInt("optimizationId");
			this.progress = json.optInt("progress");
			this.routeId = json.isNull("routeId") ? null : json.optInt("routeId");
			if (json.has("status") && !json.isNull("status")) this.status = json.optString("status", null);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public Integer errorCode;
	public String errorMessageLocalized;
	public Integer optimizationId;
	public Integer progress;
	public Integer routeId;
	public String status;

	public boolean noCheck = false;

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
