/*
 * Builds a field selection for the fuel sensor summary, type 1049, registering can, canFlow and
 * dut as struct fields. Both builder methods return this for chaining.
 */
package com.lanmenia.backend_api.generated.fuel.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class SummarySensorsSelect extends ApiSelect{
	public SummarySensorsSelect() {
		_T=1049;
		_CL="Fuel__SummarySensors";
		structFields.add("can"); 
		structFields.add("canFlow"); 
		structFields.add("dut"); 

	}

	public SummarySensorsSelect build(){
		super.selectAllFields();
		return this;
	}

	@Override
	public SummarySensorsSelect applyStructFields(boolean value){
		super.applyStructFields(value);
		return this;
	}
}
