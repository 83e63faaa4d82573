/*
 * Builds a field selection for User records. The constructor sets type number 1006 and the class
 * label and lists the user field names in structFields. The setters toggle "id", "name", "surname"
 * and "title" in the inherited _fields, each withX being setX(true), and everything returns this.
 * Chains such as new UserSelect().withName().withSurname() therefore build up a name selection
 * step by step.
 */
package com.lanmenia.backend_api.generated.g.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class UserSelect extends ApiSelect {
	
	public UserSelect() {
	    this._T = 1006;
	    this._CL = "G__User";
	    this.structFields.add("company");
	    this.structFields.add("distributor");
	    this.structFields.add("distributorId");
	    this.structFields.add("driverCar");
	    this.structFields.add("email");
	    this.structFields.add("id");
	    this.structFields.add("isOnline");
	    this.structFields.add("lastOnlineAt");
	    this.structFields.add("name");
	    this.structFields.add("phone");
	    this.structFields.add("profileImage");
	    this.structFields.add("surname");
	    this.structFields.add("title");
	    this.structFields.add("type");
	    this.structFields.add("vehicleTypeCar");
	}
	public UserSelect clearFields() {
		super.selectAllFields();
		return this;
	}

	/**
	 * Narrows the return type so a chain can go on with UserSelect setters.
	 */
	@Override
	public UserSelect applyStructFields(boolean all) {
		super.applyStructFields(all);
		return this;
	}

	public UserSelect withId() {
		return this.setId(true);
	}
	
	/**
	 * true adds "id" to _fields and false removes it. The name, surname and title setters below
	 * repeat this for their own keys.
	 */
	public UserSelect setId(boolean show) {
		if (show) {
			_fields.add("id");
		} else {
			_fields.remove("id");
		}
		return this;
	}
	public UserSelect withName() {
		return this.setName(true);
	}
	
	public UserSelect setName(boolean show) {
		if (show) {
			_fields.add("name");
		} else {
			_fields.remove("name");
		}
		return this;
	}
	public UserSelect withSurname() {
		return this.setSurname(true);
	}
	
	public UserSelect setSurname(boolean show) {
		if (show) {
			_fields.add("surname");
		} else {
			_fields.remove("surname");
		}
		return this;
	}
	public UserSelect withTitle() {
		return this.setTitle(true);
	}
	
	public UserSelect setTitle(boolean show) {
		if (show) {
			_fields.add("title");
		} else {
			_fields.remove("title");
		}
		return this;
	}
}
