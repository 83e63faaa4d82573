/*
 * Decodes a tour changed socket event that carries only a tour id, and Base.create builds it for
 * tag 2156 through the same two-step populate that the other event classes use.
 */
package com.lanmenia.backend_api.generated.socket.event.routeplanning.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import org.json.JSONObject;

/**
 * Auto generated API struct data object for Socket\Event\RoutePlanning__TourChanged
 */
public class TourChanged extends Base {
	public TourChanged(JSONObject json) {
		super.noCheck = true;
		super.populate(json);
		_T = 2156;
		_CL = "Socket\\Event\\RoutePlanning__TourChanged";
		this.populate(json);
	}

	@Override
	public void populate(JSONObject json) {
		try {
			if (json == null) return;
			// This noCheck is the field declared in this class, separate from the Base field set
			// in the constructor, so the check still runs here: a JSON _t of 2157 throws and an
			// absent _t passes.
			if (!noCheck && json.has("_t") && json.optInt("_t") != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");

			this.tourId = json.optInt("tourId");
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public Integer tourId;

	public boolean noCheck = false;

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
