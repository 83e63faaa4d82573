/*
 * Builds the field selection used for Car records. The constructor sets the type number 1001 and
 * the class label that Car uses, and puts every Car field name into the inherited structFields.
 * Each setX(boolean) adds or removes one name in the inherited _fields, and each withX is
 * setX(true). All setters return this, so a request can be shaped as new
 * CarSelect().withId().withNumber().setPosition(false). Only some fields have setters: names such
 * as gps, groups or box appear only in structFields.
 */
package com.lanmenia.backend_api.generated.g.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class CarSelect extends ApiSelect {
	
	/**
	 * The 36 names here are the same keys that Car.fromJson reads, so the selection and the
	 * decoder describe the same record.
	 */
	public CarSelect() {
	    this._T = 1001;
	    this._CL = "G__Car";
	    this.structFields.add("accessories");
	    this.structFields.add("addedAt");
	    this.structFields.add("address");
	    this.structFields.add("box");
	    this.structFields.add("can");
	    this.structFields.add("canChangeDriver");
	    this.structFields.add("carName");
	    this.structFields.add("coDriver");
	    this.structFields.add("company");
	    this.structFields.add("country");
	    this.structFields.add("depot");
	    this.structFields.add("driver");
	    this.structFields.add("gps");
	    this.structFields.add("groups");
	    this.structFields.add("hasCamera");
	    this.structFields.add("icon");
	    this.structFields.add("iconText");
	    this.structFields.add("id");
	    this.structFields.add("isFavorite");
	    this.structFields.add("makeModel");
	    this.structFields.add("navigationProfile");
	    this.structFields.add("number");
	    this.structFields.add("phone");
	    this.structFields.add("position");
	    this.structFields.add("profileImage");
	    this.structFields.add("serviceText");
	    this.structFields.add("serviceTill");
	    this.structFields.add("state");
	    this.structFields.add("stateUpdateTime");
	    this.structFields.add("supplyVoltage");
	    this.structFields.add("supplyVoltageLevel");
	    this.structFields.add("territory");
	    this.structFields.add("trailer");
	    this.structFields.add("usableForMobileTracker");
	    this.structFields.add("vehicleType");
	    this.structFields.add("warnings");
	}
	
	/**
	 * true adds "position" to _fields and false takes it out. withPosition near the end of the
	 * class calls this with true.
	 */
	public CarSelect setPosition(boolean show) {
		if (show) {
			_fields.add("position");
		} else {
			_fields.remove("position");
		}
		return this;
	}
	/**
	 * The state, stateUpdateTime and supplyVoltage setters below work the same way, each touching
	 * only its own name in _fields.
	 */
	public CarSelect withState() {
		return this.setState(true);
	}
	
	public CarSelect setState(boolean show) {
		if (show) {
			_fields.add("state");
		} else {
			_fields.remove("state");
		}
		return this;
	}
	public CarSelect withStateUpdateTime() {
		return this.setStateUpdateTime(true);
	}
	
	public CarSelect setStateUpdateTime(boolean show) {
		if (show) {
			_fields.add("stateUpdateTime");
		} else {
			_fields.remove("stateUpdateTime");
		}
		return this;
	}
	public CarSelect withSupplyVoltage() {
		return this.setSupplyVoltage(true);
	}
	
	public CarSelect setSupplyVoltage(boolean show) {
		if (show) {
			_fields.add("supplyVoltage");
		} else {
			_fields.remove("supplyVoltage");
		}
		return this;
	}
	public CarSelect withTerritory() {
		return this.setTerritory(true);
	}
	
	public CarSelect setTerritory(boolean show) {
		if (show) {
			_fields.add("territory");
		} else {
			_fields.remove("territory");
		}
		return this;
	}
	public CarSelect withTrailer() {
		return this.setTrailer(true);
	}
	
	public CarSelect setTrailer(boolean show) {
		if (show) {
			_fields.add("trailer");
		} else {
			_fields.remove("trailer");
		}
		return this;
	}
	public CarSelect withAddress() {
		return this.setAddress(true);
	}
	
	public CarSelect setAddress(boolean show) {
		if (show) {
			_fields.add("address");
		} else {
			_fields.remove("address");
		}
		return this;
	}

	/**
	 * Overridden only for the covariant return type, so chained calls after applyStructFields
	 * still see the CarSelect setters.
	 */
	@Override
	public CarSelect applyStructFields(boolean all) {
		super.applyStructFields(all);
		return this;
	}

	public CarSelect withCan() {
		return this.setCan(true);
	}
	
	/**
	 * Selects or drops "can", the key from which Car.fromJson builds its Can object.
	 */
	public CarSelect setCan(boolean show) {
		if (show) {
			_fields.add("can");
		} else {
			_fields.remove("can");
		}
		return this;
	}
	public CarSelect withCarName() {
		return this.setCarName(true);
	}
	
	public CarSelect setCarName(boolean show) {
		if (show) {
			_fields.add("carName");
		} else {
			_fields.remove("carName");
		}
		return this;
	}
	public CarSelect withDriver() {
		return this.setDriver(true);
	}
	
	public CarSelect setDriver(boolean show) {
		if (show) {
			_fields.add("driver");
		} else {
			_fields.remove("driver");
		}
		return this;
	}
	public CarSelect withIcon() {
		return this.setIcon(true);
	}
	
	public CarSelect setIcon(boolean show) {
		if (show) {
			_fields.add("icon");
		} else {
			_fields.remove("icon");
		}
		return this;
	}
	public CarSelect withIconText() {
		return this.setIconText(true);
	}
	
	public CarSelect setIconText(boolean show) {
		if (show) {
			_fields.add("iconText");
		} else {
			_fields.remove("iconText");
		}
		return this;
	}
	/**
	 * Each with/set pair below repeats the same add-or-remove step for one name: id, isFavorite,
	 * makeModel, number, phone.
	 */
	public CarSelect withId() {
		return this.setId(true);
	}
	
	public CarSelect setId(boolean show) {
		if (show) {
			_fields.add("id");
		} else {
			_fields.remove("id");
		}
		return this;
	}
	public CarSelect withIsFavorite() {
		return this.setIsFavorite(true);
	}
	
	public CarSelect setIsFavorite(boolean show) {
		if (show) {
			_fields.add("isFavorite");
		} else {
			_fields.remove("isFavorite");
		}
		return this;
	}
	public CarSelect withMakeModel() {
		return this.setMakeModel(true);
	}
	
	public CarSelect setMakeModel(boolean show) {
		if (show) {
			_fields.add("makeModel");
		} else {
			_fields.remove("makeModel");
		}
		return this;
	}
	public CarSelect withNumber() {
		return this.setNumber(true);
	}
	
	public CarSelect setNumber(boolean show) {
		if (show) {
			_fields.add("number");
		} else {
			_fields.remove("number");
		}
		return this;
	}
	public CarSelect withPhone() {
		return this.setPhone(true);
	}
	
	public CarSelect setPhone(boolean show) {
		if (show) {
			_fields.add("phone");
		} else {
			_fields.remove("phone");
		}
		return this;
	}
	/**
	 * Declared after the other pairs but equivalent to setPosition(true).
	 */
	public CarSelect withPosition() {
		return this.setPosition(true);
	}

}
