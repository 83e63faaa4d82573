/*
 * Builds a field selection for CustomColumn records. It carries type number 1022 and its class
 * label, lists the column field names in structFields, and toggles only "type" in _fields through
 * setType or withType. Both setters return this for chaining.
 */
package com.lanmenia.backend_api.generated.g.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class CustomColumnSelect extends ApiSelect {
	
	public CustomColumnSelect() {
	    this._T = 1022;
	    this._CL = "G__CustomColumn";
	    this.structFields.add("defaultColumnId");
	    this.structFields.add("defaultLabel");
	    this.structFields.add("groupId");
	    this.structFields.add("groupLabel");
	    this.structFields.add("id");
	    this.structFields.add("isEnabled");
	    this.structFields.add("key");
	    this.structFields.add("label");
	    this.structFields.add("object");
	    this.structFields.add("order");
	    this.structFields.add("settings");
	    this.structFields.add("type");
	}
	
	/**
	 * Narrows the return type so chains keep CustomColumnSelect.
	 */
	@Override
	public CustomColumnSelect applyStructFields(boolean all) {
		super.applyStructFields(all);
		return this;
	}
	public CustomColumnSelect withType() {
		return this.setType(true);
	}
	
	/**
	 * true adds "type", false removes it.
	 */
	public CustomColumnSelect setType(boolean show) {
		if (show) {
			_fields.add("type");
		} else {
			_fields.remove("type");
		}
		return this;
	}
}
