/*
 * Parses the entry that Change.fromJson builds for _t 1642. Change.readFields fills the inherited
 * fields with its type check off. Then, once _T is 1642, the override checks the tag and reads car
 * and fuelRepresentation.
 */
package com.lanmenia.backend_api.generated.dashboards.struct;

import com.lanmenia.backend_api.generated.fuel.struct.Change;
import com.lanmenia.backend_api.generated.g.struct.Car;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class FuelChangesBlockDataItem extends Change{
	public Car car;
	public String fuelRepresentation;
	public boolean noCheck=false;
	public FuelChangesBlockDataItem(JSONObject object) throws Exception{
		// Without this, Change.readFields would compare an incoming _t of 1642 with Change's 1051
		// and throw.
		super.noCheck=true;
		super.readFields(object);
		_T=1642;
		_CL="Dashboards__FuelChangesBlockDataItem";
		readFields(object);
	}

	@Override
	@SneakyThrows
	public void readFields(JSONObject object){

		if(object==null) return;
		if(!this.noCheck && object.has("_t") && object.optInt("_t")!=this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");
		if(object.has("car") && !object.isNull("car")) this.car=Car.parse(object.optJSONObject("car"));
		if(object.has("fuelRepresentation") && !object.isNull("fuelRepresentation")) this.fuelRepresentation=object.optString("fuelRepresentation",null);

	}
}
