/*
 * Builds a field selection for Can: the constructor lists seven fields in structFields, and only
 * "fuelLevel" has its own toggle. The toggle adds the name to _fields on true and removes it on
 * false.
 */
package com.lanmenia.backend_api.generated.cars.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class CanSelect extends ApiSelect {
	public CanSelect selectFuelLevel(){
		return setFuelLevelSelected(true);
	}
	public CanSelect setFuelLevelSelected(boolean selected){
	if(selected){
        _fields.add("fuelLevel");
		return this;
	}
		_fields.remove("fuelLevel");
		return this;
	}
	
	
	public CanSelect() {
		super();
		_T = 1057;
		_CL = "Cars__Can";
		structFields.add("distanceTillService");
		structFields.add("engineHours");
		structFields.add("fuelConsumed");
		structFields.add("fuelLevel");
		structFields.add("loadOnAxes");
		structFields.add("mileage");
		structFields.add("mileageFormatted");
	}
	
	@Override
	public CanSelect applyStructFields(boolean selected) {
		super.applyStructFields(selected);
		return this;
	}
}
