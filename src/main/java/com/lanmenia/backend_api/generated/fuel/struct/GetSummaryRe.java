/*
 * Parses a fuel summary response under type tag 1050: the measurement string, a list of FuelTank
 * objects built one per array entry, and a SummarySensors object for the summary key.
 * @SneakyThrows lets readFields pass on the checked exceptions from the type check and from
 * SummarySensors without declaring them, so the constructor needs no throws clause.
 */
package com.lanmenia.backend_api.generated.fuel.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetSummaryRe extends ApiStruct{
	public String fuelConsumptionMeasurement;
	public List<com.lanmenia.backend_api.generated.cars.struct.FuelTank> fuelTanks;
	public SummarySensors summary;
	public boolean noCheck=false;
	public GetSummaryRe(JSONObject object){
		this.fuelTanks=new ArrayList<com.lanmenia.backend_api.generated.cars.struct.FuelTank>();
		_T=1050;
		_CL="Fuel__GetSummaryRe";
		readFields(object);
	}

	@SneakyThrows
	public void readFields(JSONObject object){

		if(object==null) return;
		if(!this.noCheck && object.has("_t") && object.optInt("_t")!=this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");
		if(object.has("fuelConsumptionMeasurement") && !object.isNull("fuelConsumptionMeasurement")) this.fuelConsumptionMeasurement=object.optString("fuelConsumptionMeasurement",null);
		if(object.has("fuelTanks") && !object.isNull("fuelTanks")){
			JSONArray arr=object.optJSONArray("fuelTanks");
			for(int i=0; i<arr.length(); i++)
				this.fuelTanks.add(new com.lanmenia.backend_api.generated.cars.struct.FuelTank(arr.optJSONObject(i)));
		}
		// Stays null when summary is absent or JSON null.
		if(object.has("summary") && !object.isNull("summary")) this.summary=new SummarySensors(object.optJSONObject("summary"));

	}
}
