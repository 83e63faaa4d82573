/*
 * Holds one fuel level change and is the base of the change hierarchy. The static fromJson picks
 * the concrete class from the _t tag. The JSON constructor sets _T before calling readFields,
 * which validates the tag and copies the fields. Subclasses call readFields with noCheck set, so
 * they reuse this parse under their own tag.
 */
package com.lanmenia.backend_api.generated.fuel.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.dashboards.struct.FuelChangesBlockDataItem;
import com.lanmenia.backend_api.generated.g.struct.Point;

import org.json.JSONObject;

public class Change extends ApiStruct{
	public String address;
	public String endDate;
	public Integer fuelBefore;
	public Integer fuelChange;
	public String fuelConsumptionMeasurement;
	public Point location;
	public String startDate;
	public String type;
	public boolean noCheck=false;
	/**
	 * Leaves all fields null. Subclasses such as FuelChangesBlockDataItem call it implicitly and
	 * then run readFields themselves.
	 */
	public Change(){
		_T=1051;
		_CL="Fuel__Change";
	}

	public Change(JSONObject object) throws Exception{
		_T=1051;
		_CL="Fuel__Change";
		readFields(object);
	}

	/**
	 * Returns null for a null object, a missing _t or an unknown tag. For example, _t 1642 yields
	 * a FuelChangesBlockDataItem, whose constructor runs both parses.
	 */
	public static Change fromJson(JSONObject object) throws Exception{
		Change result=null;
		if(object==null || !object.has("_t")) return result;
		switch(object.optInt("_t")){
			case 1051: result=new Change(object); break;
			case 1642: result=new FuelChangesBlockDataItem(object); break;
		}
		return result;
	}

	public void readFields(JSONObject object) throws Exception{

		if(object==null) return;
		if(!this.noCheck && object.has("_t") && object.optInt("_t")!=this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");
		if(object.has("address") && !object.isNull("address")) this.address=object.optString("address",null);
		if(object.has("endDate") && !object.isNull("endDate")) this.endDate=object.optString("endDate",null);
		// optInt gives 0 for a missing key, so absent amounts read as 0 rather than null.
		this.fuelBefore=object.optInt("fuelBefore");
		this.fuelChange=object.optInt("fuelChange");
		if(object.has("fuelConsumptionMeasurement") && !object.isNull("fuelConsumptionMeasurement")) this.fuelConsumptionMeasurement=object.optString("fuelConsumptionMeasurement",null);
		if(object.has("location") && !object.isNull("location")) this.location=new Point(object.optJSONObject("location"));
		if(object.has("startDate") && !object.isNull("startDate")) this.startDate=object.optString("startDate",null);
		if(object.has("type") && !object.isNull("type")) this.type=object.optString("type",null);

	}
}
