/*
 * Holds a box record (an id and a model string) read from JSON. fromJson first rejects a _t that
 * differs from 1007 unless noCheck is set.
 */
package com.lanmenia.backend_api.generated.g.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Box extends ApiStruct {
	
	public Integer id;
	public String model;

	public boolean noCheck = false;

	public Box(JSONObject jSONObject) throws Exception {
		this._T = 1007;
		this._CL = "G__Box";
		fromJson(jSONObject);
	}

	public void fromJson(JSONObject j) throws Exception {
		if (j == null) return;
		// The check is skipped when the JSON has no _t.
		if (!this.noCheck && j.has("_t") && j.optInt("_t") != this._T) throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
		// optInt yields 0 when "id" is missing or not numeric, so id is never null after decoding.
		this.id = j.optInt("id");
		if (j.has("model") && j.isNull("model") == false) {
			{
				String value = j.optString("model", null);
				this.model = value;
			}
		}
	}
}
