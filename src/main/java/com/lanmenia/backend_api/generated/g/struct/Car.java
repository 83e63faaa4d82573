/*
 * Holds one vehicle record decoded from a JSON object. fromJson reads each known key and descends
 * into nested types through their constructors or parse methods. The static parse picks Car or one
 * of two dashboard subtypes from the _t number, and the trailer field goes through it too, so a
 * trailer can be any of those types. On a fresh object, missing keys leave object and string
 * fields null. id, warnings and supplyVoltage fall back to 0, while the Boolean fields and
 * stateUpdateTime become null.
 */
package com.lanmenia.backend_api.generated.g.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.cars.struct.Accessory;
import com.lanmenia.backend_api.generated.cars.struct.Can;
import com.lanmenia.backend_api.generated.cars.struct.Gps;
import com.lanmenia.backend_api.generated.cars.struct.NavigationProfile;
import com.lanmenia.backend_api.generated.dashboards.struct.EfficiencyListDataItem;
import com.lanmenia.backend_api.generated.dashboards.struct.VehiclesNotMovedDataItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Car extends ApiStruct {
	
	public List<Accessory> accessories = new ArrayList<Accessory>();
	public String addedAt;
	public String address;
	public Box box;
	public Can can;
	public Boolean canChangeDriver;
	public String carName;
	public User coDriver;
	public Company company;
	public String country;
	public Depot depot;
	public User driver;
	public Gps gps;
	public List<CarGroup> groups = new ArrayList<CarGroup>();
	public Boolean hasCamera;
	public String icon;
	public String iconText;
	public Integer id;
	public Boolean isFavorite;
	public String makeModel;
	public NavigationProfile navigationProfile;
	public String number;
	public String phone;
	public Position position;
	public File profileImage;
	public String serviceText;
	public String serviceTill;
	public String state;
	public Integer stateUpdateTime;
	public Float supplyVoltage;
	public String supplyVoltageLevel;
	public String territory;
	public Car trailer;
	public Boolean usableForMobileTracker;
	public String vehicleType;
	public Integer warnings;

	/**
	 * When true, fromJson accepts any _t instead of insisting on 1001.
	 */
	public boolean noCheck = false;

	/**
	 * Leaves every field unset. This gives an empty Car that can be filled later through fromJson.
	 */
	public Car() {
		_T = 1001;
		_CL = "G__Car";
	}

	public Car(JSONObject jSONObject) throws Exception {
		this._T = 1001;
		this._CL = "G__Car";
		fromJson(jSONObject);
	}

	/**
	 * Returns null for a null object, for one without _t, and for any _t other than 1001, 1527 or
	 * 1531. For example {_t:1527, ...} yields an EfficiencyListDataItem typed as Car.
	 */
	public static Car parse(JSONObject jSONObject) throws Exception {
		if (jSONObject == null || !jSONObject.has("_t")) {
			return null;
		}
		switch (jSONObject.optInt("_t")) {
			case 1001:
				return new Car(jSONObject);
			case 1527:
				return new EfficiencyListDataItem(jSONObject);
			case 1531:
				return new VehiclesNotMovedDataItem(jSONObject);
		}
		return null;
	}

	public void fromJson(JSONObject j) throws Exception {
		if (j == null) return;
		// A Car constructed directly from JSON whose _t is 1527 throws here, so JSON that may hold
		// a subtype should go through parse instead.
		if (!this.noCheck && j.has("_t") && j.optInt("_t") != this._T) throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
		// Elements are appended to the existing list, so calling fromJson twice on one object
		// doubles the accessories rather than replacing them.
		if (j.has("accessories") && j.isNull("accessories") == false) {
			{
				JSONArray ja_accessories = j.optJSONArray("accessories");
				Car f = this;
				for (int _i = 0; _i < ja_accessories.length(); _i++) {
					f.accessories.add(new Accessory(ja_accessories.optJSONObject(_i)));
				}
			}
		}
		if (j.has("addedAt") && j.isNull("addedAt") == false) {
			{
				String value = j.optString("addedAt", null);
				this.addedAt = value;
			}
		}
		if (j.has("address") && j.isNull("address") == false) {
			{
				String value = j.optString("address", null);
				this.address = value;
			}
		}
		if (j.has("box") && j.isNull("box") == false) {
			{
				JSONObject jo_box = j.optJSONObject("box");
				Box f = new Box(jo_box);
				this.box = f;
			}
		}
		if (j.has("can") && j.isNull("can") == false) {
			{
				JSONObject jo_can = j.optJSONObject("can");
				Can f = new Can(jo_can);
				this.can = f;
			}
		}
		// isNull is true both for a missing key and for JSON null, so either case stores null. A
		// present but non-boolean value becomes false through optBoolean.
		if (j.isNull("canChangeDriver") == true) {
			this.canChangeDriver = null;
		} else {
			boolean value = j.optBoolean("canChangeDriver");
			this.canChangeDriver = value;
		}
		if (j.has("carName") && j.isNull("carName") == false) {
			{
				String value = j.optString("carName", null);
				this.carName = value;
			}
		}
		if (j.has("coDriver") && j.isNull("coDriver") == false) {
			{
				JSONObject jo_coDriver = j.optJSONObject("coDriver");
				User f = new User(jo_coDriver);
				this.coDriver = f;
			}
		}
		if (j.has("company") && j.isNull("company") == false) {
			{
				JSONObject jo_company = j.optJSONObject("company");
				Company f = new Company(jo_company);
				this.company = f;
			}
		}
		if (j.has("country") && j.isNull("country") == false) {
			{
				String value = j.optString("country", null);
				this.country = value;
			}
		}
		if (j.has("depot") && j.isNull("depot") == false) {
			{
				JSONObject jo_depot = j.optJSONObject("depot");
				Depot f = new Depot(jo_depot);
				this.depot = f;
			}
		}
		if (j.has("driver") && j.isNull("driver") == false) {
			{
				JSONObject jo_driver = j.optJSONObject("driver");
				User f = new User(jo_driver);
				this.driver = f;
			}
		}
		if (j.has("gps") && j.isNull("gps") == false) {
			{
				JSONObject jo_gps = j.optJSONObject("gps");
				Gps f = new Gps(jo_gps);
				this.gps = f;
			}
		}
		// Each element goes through CarGroup.parse, so an element without _t, or with a _t other
		// than 1035 or 1757, is added as a null entry. Like accessories, the list keeps growing on
		// repeated fromJson calls.
		if (j.has("groups") && j.isNull("groups") == false) {
			{
				JSONArray ja_groups = j.optJSONArray("groups");
				Car f = this;
				for (int _i = 0; _i < ja_groups.length(); _i++) {
					f.groups.add(CarGroup.parse(ja_groups.optJSONObject(_i)));
				}
			}
		}
		if (j.isNull("hasCamera") == true) {
			this.hasCamera = null;
		} else {
			boolean value = j.optBoolean("hasCamera");
			this.hasCamera = value;
		}
		if (j.has("icon") && j.isNull("icon") == false) {
			{
				String value = j.optString("icon", null);
				this.icon = value;
			}
		}
		if (j.has("iconText") && j.isNull("iconText") == false) {
			{
				String value = j.optString("iconText", null);
				this.iconText = value;
			}
		}
		// Unlike the Boolean fields, a missing id becomes 0 rather than null.
		this.id = j.optInt("id");
		if (j.isNull("isFavorite") == true) {
			this.isFavorite = null;
		} else {
			boolean value = j.optBoolean("isFavorite");
			this.isFavorite = value;
		}
		if (j.has("makeModel") && j.isNull("makeModel") == false) {
			{
				String value = j.optString("makeModel", null);
				this.makeModel = value;
			}
		}
		if (j.has("navigationProfile") && j.isNull("navigationProfile") == false) {
			{
				JSONObject jo_navigationProfile = j.optJSONObject("navigationProfile");
				NavigationProfile f = new NavigationProfile(jo_navigationProfile);
				this.navigationProfile = f;
			}
		}
		if (j.has("number") && j.isNull("number") == false) {
			{
				String value = j.optString("number", null);
				this.number = value;
			}
		}
		if (j.has("phone") && j.isNull("phone") == false) {
			{
				String value = j.optString("phone", null);
				this.phone = value;
			}
		}
		if (j.has("position") && j.isNull("position") == false) {
			{
				JSONObject jo_position = j.optJSONObject("position");
				// Position.fromJson is used so that a subtype can be chosen from the nested _t value.
				Position f = Position.fromJson(jo_position);
				this.position = f;
			}
		}
		if (j.has("profileImage") && j.isNull("profileImage") == false) {
			{
				JSONObject jo_profileImage = j.optJSONObject("profileImage");
				File f = new File(jo_profileImage);
				this.profileImage = f;
			}
		}
		if (j.has("serviceText") && j.isNull("serviceText") == false) {
			{
				String value = j.optString("serviceText", null);
				this.serviceText = value;
			}
		}
		if (j.has("serviceTill") && j.isNull("serviceTill") == false) {
			{
				String value = j.optString("serviceTill", null);
				this.serviceTill = value;
			}
		}
		if (j.has("state") && j.isNull("state") == false) {
			{
				String value = j.optString("state", null);
				this.state = value;
			}
		}
		// Missing or null gives null. A present value goes through optInt, so a non-numeric string
		// becomes 0.
		if (j.isNull("stateUpdateTime") == true) {
			this.stateUpdateTime = null;
		} else {
			int value = j.optInt("stateUpdateTime");
			this.stateUpdateTime = value;
		}
		{
			// Read without any presence check: a missing or non-numeric value gives 0.0, so
			// supplyVoltage is never null after decoding.
			float value = (float) j.optDouble("supplyVoltage", 0f);
			this.supplyVoltage = value;
		}
		if (j.has("supplyVoltageLevel") && j.isNull("supplyVoltageLevel") == false) {
			{
				String value = j.optString("supplyVoltageLevel", null);
				this.supplyVoltageLevel = value;
			}
		}
		if (j.has("territory") && j.isNull("territory") == false) {
			{
				String value = j.optString("territory", null);
				this.territory = value;
			}
		}
		// Car.parse returns null when the trailer object has no _t. In that case the trailer ends
		// up null even though the key was present.
		if (j.has("trailer") && j.isNull("trailer") == false) {
			{
				JSONObject jo_trailer = j.optJSONObject("trailer");
				Car f = Car.parse(jo_trailer);
				this.trailer = f;
			}
		}
		if (j.isNull("usableForMobileTracker") == true) {
			this.usableForMobileTracker = null;
		} else {
			boolean value = j.optBoolean("usableForMobileTracker");
			this.usableForMobileTracker = value;
		}
		if (j.has("vehicleType") && j.isNull("vehicleType") == false) {
			{
				String value = j.optString("vehicleType", null);
				this.vehicleType = value;
			}
		}
		// Missing warnings default to 0 through optInt.
		this.warnings = j.optInt("warnings");
	}
}
