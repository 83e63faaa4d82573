/*
 * Decodes a tour calculation socket event, and Base.create builds it for tag 1989. The constructor
 * stamps _T before it calls this populate, because the tag check there reads _T, so a JSON _t of
 * 1990 makes it throw.
 */
package com.lanmenia.backend_api.generated.socket.event.routeplanning.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

/**
 * Auto generated API struct data object for Socket\Event\RoutePlanning__TourCalculation
 */
public class TourCalculation extends Base {
	public TourCalculation(JSONObject json) {
		super.noCheck = true;
		super.populate(json);
		_T = 1989;
		_CL = "Socket\\Event\\RoutePlanning__TourCalculation";
		this.populate(json);
	}

	@Override
	public void populate(JSONObject json) {
		try {
			if (json == null) return;
			if (!noCheck && json.has("_t") && json.optInt("_t") != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");

			// The message is read only when it is present and not JSON null, so otherwise the
			// field keeps its prior value, which is null on a fresh object.
			if (json.has("errorMessageLocalized") && !json.isNull("errorMessageLocalized")) this.errorMessageLocalized = json.optString("errorMessageLocalized", null);
			this.progress = json.optInt("progress");
			// status is read as an integer here, and a missing or non-numeric value yields 0.
			this.status = json.optInt("status");
			this.tourId = json.optInt("tourId");
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public String errorMessageLocalized;
	public Integer progress;
	public Integer status;
	public Integer tourId;

	public boolean noCheck = false;

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
