/*
 * Builds a field selection for Task: the constructor lists eight fields in structFields, but only
 * "status" and "statusUpdatedAt" get their own toggles. Each toggle adds its name to _fields when
 * true, removes it when false, and returns this for chaining.
 */
package com.lanmenia.backend_api.generated.cars.devicecommands.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class TaskSelect extends ApiSelect {
	public TaskSelect selectStatus(){
		return setStatusSelected(true);
	}
	public TaskSelect setStatusSelected(boolean selected){
	if(selected){
        _fields.add("status");
		return this;
	}
		_fields.remove("status");
		return this;
	}
	public TaskSelect selectStatusUpdatedAt(){
		return setStatusUpdatedAtSelected(true);
	}
	public TaskSelect setStatusUpdatedAtSelected(boolean selected){
	if(selected){
        _fields.add("statusUpdatedAt");
		return this;
	}
		_fields.remove("statusUpdatedAt");
		return this;
	}
	
	
	public TaskSelect() {
		super();
		_T = 2640;
		_CL = "Cars\\DeviceCommands__Task";
		structFields.add("carId");
		structFields.add("createdAt");
		structFields.add("error");
		structFields.add("id");
		structFields.add("result");
		structFields.add("status");
		structFields.add("statusUpdatedAt");
		structFields.add("templateId");
	}
	
	/**
	 * The override only narrows the return type to TaskSelect, so a chain can go on to the toggles
	 * above after this call.
	 */
	@Override
	public TaskSelect applyStructFields(boolean selected) {
		super.applyStructFields(selected);
		return this;
	}
}
