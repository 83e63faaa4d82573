/*
 * Builds a field selection for Gps with one struct field, "mileage", and no per-field toggles.
 */
package com.lanmenia.backend_api.generated.cars.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class GpsSelect extends ApiSelect {
	public GpsSelect() {
		super();
		_T = 1579;
		_CL = "Cars__Gps";
		structFields.add("mileage");
	}
	/**
	 * Delegates to the inherited selectAllFields and returns this so the call can be chained.
	 */
	public GpsSelect selectDefaults() {
		super.selectAllFields();
		return this;
	}
	
	@Override
	public GpsSelect applyStructFields(boolean selected) {
		super.applyStructFields(selected);
		return this;
	}
}
