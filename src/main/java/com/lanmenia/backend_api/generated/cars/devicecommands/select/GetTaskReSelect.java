/*
 * Builds a field selection for GetTaskRe: the constructor lists its "task" and "template" fields
 * in structFields, but only "task" has a toggle. The toggle adds the name to _fields when true,
 * removes it when false, and returns this so calls chain.
 */
package com.lanmenia.backend_api.generated.cars.devicecommands.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class GetTaskReSelect extends ApiSelect {
	public GetTaskReSelect selectTask(){
		return setTaskSelected(true);
	}
	public GetTaskReSelect setTaskSelected(boolean selected){
	if(selected){
        _fields.add("task");
		return this;
	}
		_fields.remove("task");
		return this;
	}
	
	
	public GetTaskReSelect() {
		super();
		_T = 2647;
		_CL = "Cars\\DeviceCommands__GetTaskRe";
		structFields.add("task");
		structFields.add("template");
	}
	
	@Override
	public GetTaskReSelect applyStructFields(boolean selected) {
		super.applyStructFields(selected);
		return this;
	}
}
