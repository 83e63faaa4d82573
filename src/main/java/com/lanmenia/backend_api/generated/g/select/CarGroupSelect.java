/*
 * Builds a field selection for CarGroup records. The constructor copies CarGroup's type number
 * 1035 and class label and lists all nine CarGroup field names in the inherited structFields. Each
 * setX(boolean) adds or removes one name in the inherited _fields, and withX is setX(true). Every
 * method returns this, so calls chain, as in new
 * CarGroupSelect().withId().withName().setParentId(false).
 */
package com.lanmenia.backend_api.generated.g.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class CarGroupSelect extends ApiSelect {
	
	/**
	 * The names listed here match, one for one, the keys that CarGroup.fromJson reads.
	 */
	public CarGroupSelect() {
	    this._T = 1035;
	    this._CL = "G__CarGroup";
	    this.structFields.add("carCount");
	    this.structFields.add("company");
	    this.structFields.add("id");
	    this.structFields.add("isEditable");
	    this.structFields.add("isPrivate");
	    this.structFields.add("name");
	    this.structFields.add("nodes");
	    this.structFields.add("parentId");
	    this.structFields.add("user");
	}
	
	/**
	 * Overridden only to narrow the return type, so a chain that calls applyStructFields keeps
	 * access to the CarGroupSelect setters.
	 */
	@Override
	public CarGroupSelect applyStructFields(boolean all) {
		super.applyStructFields(all);
		return this;
	}


	public CarGroupSelect withCarCount() {
		return this.setCarCount(true);
	}
	
	/**
	 * true adds "carCount" to _fields and false removes it. The sibling setters below follow the
	 * same pattern for their own names.
	 */
	public CarGroupSelect setCarCount(boolean show) {
		if (show) {
			_fields.add("carCount");
		} else {
			_fields.remove("carCount");
		}
		return this;
	}
	public CarGroupSelect withId() {
		return this.setId(true);
	}
	
	public CarGroupSelect setId(boolean show) {
		if (show) {
			_fields.add("id");
		} else {
			_fields.remove("id");
		}
		return this;
	}
	public CarGroupSelect withIsEditable() {
		return this.setIsEditable(true);
	}
	
	public CarGroupSelect setIsEditable(boolean show) {
		if (show) {
			_fields.add("isEditable");
		} else {
			_fields.remove("isEditable");
		}
		return this;
	}
	/**
	 * isPrivate has this setter but no withIsPrivate shortcut, so callers pass true explicitly.
	 */
	public CarGroupSelect setIsPrivate(boolean show) {
		if (show) {
			_fields.add("isPrivate");
		} else {
			_fields.remove("isPrivate");
		}
		return this;
	}
	public CarGroupSelect withName() {
		return this.setName(true);
	}
	
	public CarGroupSelect setName(boolean show) {
		if (show) {
			_fields.add("name");
		} else {
			_fields.remove("name");
		}
		return this;
	}
	public CarGroupSelect withParentId() {
		return this.setParentId(true);
	}
	
	public CarGroupSelect setParentId(boolean show) {
		if (show) {
			_fields.add("parentId");
		} else {
			_fields.remove("parentId");
		}
		return this;
	}
}
