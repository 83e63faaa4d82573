/*
 * Holds a company record with an id and a name decoded from JSON. fromJson rejects a _t other than
 * 1017 unless noCheck is set. Car and CarGroup build one through this constructor for their
 * company field.
 */
package com.lanmenia.backend_api.generated.g.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Company extends ApiStruct {
	
	public Integer id;
	public String name;

	public boolean noCheck = false;

	public Company(JSONObject jSONObject) throws Exception {
		this._T = 1017;
		this._CL = "G__Company";
		fromJson(jSONObject);
	}

	public void fromJson(JSONObject j) throws Exception {
		if (j == null) return;
		if (!this.noCheck && j.has("_t") && j.optInt("_t") != this._T) throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
		// A missing id becomes 0. A missing or null name leaves name unchanged, which is null on a
		// new object.
		this.id = j.optInt("id");
		if (j.has("name") && j.isNull("name") == false) {
			{
				String value = j.optString("name", null);
				this.name = value;
			}
		}
	}
}
