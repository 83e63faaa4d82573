/*
 * Decodes an API key removed socket event that carries one hash string, and Base.create builds it
 * for tag 2350.
 */
package com.lanmenia.backend_api.generated.socket.event.struct;

import org.json.JSONObject;

/**
 * Auto generated API struct data object for Socket\Event__ApiKeyRemoved
 */
public class ApiKeyRemoved extends Base {
	public ApiKeyRemoved(JSONObject json) {
		super.noCheck = true;
		super.populate(json);
		_T = 2350;
		_CL = "Socket\\Event__ApiKeyRemoved";
		this.populate(json);
	}

	@Override
	public void populate(JSONObject json) {
		try {
			if (json == null) return;
			if (!noCheck && json.has("_t") && json.optInt("_t") != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");

			// The has/isNull guard and the null default leave hash null when the key is absent or
			// JSON null. Any other value is stored in its string form.
			if (json.has("hash") && !json.isNull("hash")) this.hash = json.optString("hash", null);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public String hash;

	public boolean noCheck = false;

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
