/*
 * Holds a car group record decoded from JSON, including its member cars in nodes. The static parse
 * chooses CarGroup for _t 1035 or CarGroupGrouped for 1757. fromJson fills the fields, calling
 * Company, User and Car.parse for nested values. The type check in fromJson relies on _T, which
 * both constructors set before decoding.
 */
package com.lanmenia.backend_api.generated.g.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarGroup extends ApiStruct {
	
	public Integer carCount;
	public Company company;
	public Integer id;
	public Boolean isEditable;
	public Boolean isPrivate;
	public String name;
	public List<Car> nodes = new ArrayList<Car>();
	public Integer parentId;
	public User user;

	/**
	 * Set to true by CarGroupGrouped's constructor so that this class's fromJson accepts a _t of
	 * 1757.
	 */
	public boolean noCheck = false;

	public CarGroup() {
		_T = 1035;
		_CL = "G__CarGroup";
	}

	public CarGroup(JSONObject jSONObject) throws Exception {
		this._T = 1035;
		this._CL = "G__CarGroup";
		fromJson(jSONObject);
	}

	/**
	 * Returns null for null input, a missing _t or any _t other than 1035 and 1757. Car.groups
	 * stores whatever this returns, nulls included.
	 */
	public static CarGroup parse(JSONObject jSONObject) throws Exception {
		if (jSONObject == null || !jSONObject.has("_t")) {
			return null;
		}
		switch (jSONObject.optInt("_t")) {
			case 1035:
				return new CarGroup(jSONObject);
			case 1757:
				return new CarGroupGrouped(jSONObject);
		}
		return null;
	}

	public void fromJson(JSONObject j) throws Exception {
		if (j == null) return;
		if (!this.noCheck && j.has("_t") && j.optInt("_t") != this._T) throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
		// Missing or null carCount becomes null, not 0.
		if (j.isNull("carCount") == true) {
			this.carCount = null;
		} else {
			int value = j.optInt("carCount");
			this.carCount = value;
		}
		if (j.has("company") && j.isNull("company") == false) {
			{
				JSONObject jo_company = j.optJSONObject("company");
				Company f = new Company(jo_company);
				this.company = f;
			}
		}
		// id defaults to 0 through optInt, while parentId below becomes null when absent.
		this.id = j.optInt("id");
		if (j.isNull("isEditable") == true) {
			this.isEditable = null;
		} else {
			boolean value = j.optBoolean("isEditable");
			this.isEditable = value;
		}
		if (j.isNull("isPrivate") == true) {
			this.isPrivate = null;
		} else {
			boolean value = j.optBoolean("isPrivate");
			this.isPrivate = value;
		}
		if (j.has("name") && j.isNull("name") == false) {
			{
				String value = j.optString("name", null);
				this.name = value;
			}
		}
		// Each entry goes through Car.parse, so entries can be Car subtypes, or null when an entry
		// lacks a recognised _t. Repeated calls append to nodes.
		if (j.has("nodes") && j.isNull("nodes") == false) {
			{
				JSONArray ja_nodes = j.optJSONArray("nodes");
				CarGroup f = this;
				for (int _i = 0; _i < ja_nodes.length(); _i++) {
					f.nodes.add(Car.parse(ja_nodes.optJSONObject(_i)));
				}
			}
		}
		// A missing or null parentId stays null. This is the one way to tell a missing parentId
		// from an explicit 0.
		if (j.isNull("parentId") == true) {
			this.parentId = null;
		} else {
			int value = j.optInt("parentId");
			this.parentId = value;
		}
		if (j.has("user") && j.isNull("user") == false) {
			{
				JSONObject jo_user = j.optJSONObject("user");
				User f = new User(jo_user);
				this.user = f;
			}
		}
	}
}
