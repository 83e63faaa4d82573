/*
 * Decodes a flag socket event into a cid and a flag string, and Base.create builds it for tag 1177
 * through the two-step constructor populate that the event classes share.
 */
package com.lanmenia.backend_api.generated.socket.event.struct;

import org.json.JSONObject;

/**
 * Auto generated API struct data object for Socket\Event__Flag
 */
public class Flag extends Base {
	public Flag(JSONObject json) {
		super.noCheck = true;
		super.populate(json);
		_T = 1177;
		_CL = "Socket\\Event__Flag";
		this.populate(json);
	}

	@Override
	public void populate(JSONObject json) {
		try {
			if (json == null) return;
			if (!noCheck && json.has("_t") && json.optInt("_t") != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");

			// A missing cid becomes 0 through optInt, while flag stays null unless it is present
			// and not JSON null.
			this.cid = json.optInt("cid");
			if (json.has("flag") && !json.isNull("flag")) this.flag = json.optString("flag", null);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public Integer cid;
	public String flag;

	public boolean noCheck = false;

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
