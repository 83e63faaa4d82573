/*
 * Builds a field selection for Template, whose two fields "id" and "name" are both listed in
 * structFields and each have a toggle. Each toggle adds its name to _fields on true, removes it on
 * false, and returns this so calls chain.
 */
package com.lanmenia.backend_api.generated.cars.devicecommands.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class TemplateSelect extends ApiSelect {
	public TemplateSelect selectId(){
		return setIdSelected(true);
	}
	public TemplateSelect setIdSelected(boolean selected){
	if(selected){
        _fields.add("id");
		return this;
	}
		_fields.remove("id");
		return this;
	}
	public TemplateSelect selectName(){
		return setNameSelected(true);
	}
	public TemplateSelect setNameSelected(boolean selected){
	if(selected){
        _fields.add("name");
		return this;
	}
		_fields.remove("name");
		return this;
	}
	
	
	public TemplateSelect() {
		super();
		_T = 2639;
		_CL = "Cars\\DeviceCommands__Template";
		structFields.add("id");
		structFields.add("name");
	}
	
	@Override
	public TemplateSelect applyStructFields(boolean selected) {
		super.applyStructFields(selected);
		return this;
	}
}
