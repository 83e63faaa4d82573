/*
 * Describes ObjectGroup records with type number 1032, its class label and seven field names in
 * structFields. It has no per-field setters.
 */
package com.lanmenia.backend_api.generated.g.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class ObjectGroupSelect extends ApiSelect {
	
	public ObjectGroupSelect() {
	    this._T = 1032;
	    this._CL = "G__ObjectGroup";
	    this.structFields.add("color");
	    this.structFields.add("company");
	    this.structFields.add("icon");
	    this.structFields.add("id");
	    this.structFields.add("isPrivate");
	    this.structFields.add("name");
	    this.structFields.add("user");
	}
	public ObjectGroupSelect clearFields() {
		super.selectAllFields();
		return this;
	}

	/**
	 * Exists only to return ObjectGroupSelect instead of the base type.
	 */
	@Override
	public ObjectGroupSelect applyStructFields(boolean all) {
		super.applyStructFields(all);
		return this;
	}

}
