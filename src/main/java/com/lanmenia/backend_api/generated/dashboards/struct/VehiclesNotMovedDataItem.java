/*
 * Parses a vehicles-not-moved dashboard entry. Car's fromJson fills the inherited fields, and then
 * the override reads time_since_moved under type tag 1531.
 */
package com.lanmenia.backend_api.generated.dashboards.struct;

import com.lanmenia.backend_api.generated.g.struct.Car;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class VehiclesNotMovedDataItem extends Car{
	public Integer time_since_moved;
	public boolean noCheck=false;
	public VehiclesNotMovedDataItem(JSONObject object) throws Exception{
		super.noCheck=true;
		super.fromJson(object);
		_T=1531;
		_CL="Dashboards__VehiclesNotMovedDataItem";
		fromJson(object);
	}

	@Override
	@SneakyThrows
	public void fromJson(JSONObject object){

		if(object==null) return;
		if(!this.noCheck && object.has("_t") && object.optInt("_t")!=this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");
		// optInt yields 0 when the key is absent or not numeric, so after parsing a non-null
		// object this field is never null.
		this.time_since_moved=object.optInt("time_since_moved");

	}
}
