/*
 * Groups up to three sensor summaries, can, canFlow and dut, under type tag 1049, the same tag and
 * field names that SummarySensorsSelect registers. Each present, non-null key is parsed into its
 * own SummarySensor, whose check compares any nested _t with 1046.
 */
package com.lanmenia.backend_api.generated.fuel.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class SummarySensors extends ApiStruct{
	public SummarySensor can;
	public SummarySensor canFlow;
	public SummarySensor dut;
	public boolean noCheck=false;
	public SummarySensors(JSONObject object) throws Exception{
		_T=1049;
		_CL="Fuel__SummarySensors";
		readFields(object);
	}

	public void readFields(JSONObject object) throws Exception{

		if(object==null) return;
		if(!this.noCheck && object.has("_t") && object.optInt("_t")!=this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");
		// Absent or null keys leave the matching field null.
		if(object.has("can") && !object.isNull("can")) this.can=new SummarySensor(object.optJSONObject("can"));
		if(object.has("canFlow") && !object.isNull("canFlow")) this.canFlow=new SummarySensor(object.optJSONObject("canFlow"));
		if(object.has("dut") && !object.isNull("dut")) this.dut=new SummarySensor(object.optJSONObject("dut"));

	}
}
