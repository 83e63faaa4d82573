/*
 * Parses one sensor's fuel summary under type tag 1046: the start, end and consumed volumes, the
 * measurement and type strings, and a list of changes. Each change is built by Change.fromJson, so
 * a tag of 1642 yields a FuelChangesBlockDataItem.
 */
package com.lanmenia.backend_api.generated.fuel.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SummarySensor extends ApiStruct{
	public List<Change> changes;
	public Integer consumedVolume;
	public Integer endVolume;
	public String fuelConsumptionMeasurement;
	public Integer startVolume;
	public String type;
	public boolean noCheck=false;
	public SummarySensor(JSONObject object) throws Exception{
		// The list is made only here, so calling readFields again appends to it instead of
		// replacing it.
		this.changes=new ArrayList<Change>();
		_T=1046;
		_CL="Fuel__SummarySensor";
		readFields(object);
	}

	public void readFields(JSONObject object) throws Exception{

		if(object==null) return;
		if(!this.noCheck && object.has("_t") && object.optInt("_t")!=this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");
		if(object.has("changes") && !object.isNull("changes")){
			JSONArray arr=object.optJSONArray("changes");
			for(int i=0; i<arr.length(); i++)
				this.changes.add(Change.fromJson(arr.optJSONObject(i)));
		}
		// Missing volumes read as 0 through optInt. For example, an object with only startVolume
		// 40 gives endVolume 0 and consumedVolume 0.
		this.consumedVolume=object.optInt("consumedVolume");
		this.endVolume=object.optInt("endVolume");
		if(object.has("fuelConsumptionMeasurement") && !object.isNull("fuelConsumptionMeasurement")) this.fuelConsumptionMeasurement=object.optString("fuelConsumptionMeasurement",null);
		this.startVolume=object.optInt("startVolume");
		if(object.has("type") && !object.isNull("type")) this.type=object.optString("type",null);

	}
}
