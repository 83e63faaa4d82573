/*
 * Parses a dashboard efficiency entry. Car's own fromJson fills the inherited fields, and then the
 * override below reads efficiency under type tag 1527.
 */
package com.lanmenia.backend_api.generated.dashboards.struct;

import com.lanmenia.backend_api.generated.g.struct.Car;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class EfficiencyListDataItem extends Car{
	public Integer efficiency;
	public boolean noCheck=false;
	public EfficiencyListDataItem(JSONObject object) throws Exception{
		// This sets Car's flag. The noCheck declared here hides it and stays false, so the
		// override's _t check still runs against 1527.
		super.noCheck=true;
		super.fromJson(object);
		_T=1527;
		_CL="Dashboards__EfficiencyListDataItem";
		fromJson(object);
	}

	@Override
	@SneakyThrows
	public void fromJson(JSONObject object){

		if(object==null) return;
		if(!this.noCheck && object.has("_t") && object.optInt("_t")!=this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");
		this.efficiency=object.optInt("efficiency");

	}
}
