/*
 * Builds a field selection for OnlineData: the constructor lists twenty-four fields in
 * structFields, of which six (accesorry, driver, gps_distance, gps_engine_hours,
 * last_data_received, reefer) get their own toggles. Each toggle adds or removes its exact name in
 * _fields and returns this, so calls chain.
 */
package com.lanmenia.backend_api.generated.cars.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class OnlineDataSelect extends ApiSelect {
	public OnlineDataSelect selectAccesorry(){
		return setAccesorrySelected(true);
	}
	public OnlineDataSelect setAccesorrySelected(boolean selected){
	if(selected){
        _fields.add("accesorry");
		return this;
	}
		_fields.remove("accesorry");
		return this;
	}
	public OnlineDataSelect selectDriver(){
		return setDriverSelected(true);
	}
	public OnlineDataSelect setDriverSelected(boolean selected){
	if(selected){
        _fields.add("driver");
		return this;
	}
		_fields.remove("driver");
		return this;
	}
	public OnlineDataSelect selectGpsDistance(){
		return setGpsDistanceSelected(true);
	}
	/**
	 * Toggles store the snake_case keys as written in structFields, not camelCase like their
	 * method names; for example setGpsDistanceSelected(true) adds "gps_distance".
	 */
	public OnlineDataSelect setGpsDistanceSelected(boolean selected){
	if(selected){
        _fields.add("gps_distance");
		return this;
	}
		_fields.remove("gps_distance");
		return this;
	}
	public OnlineDataSelect selectGpsEngineHours(){
		return setGpsEngineHoursSelected(true);
	}
	public OnlineDataSelect setGpsEngineHoursSelected(boolean selected){
	if(selected){
        _fields.add("gps_engine_hours");
		return this;
	}
		_fields.remove("gps_engine_hours");
		return this;
	}
	public OnlineDataSelect selectLastDataReceived(){
		return setLastDataReceivedSelected(true);
	}
	public OnlineDataSelect setLastDataReceivedSelected(boolean selected){
	if(selected){
        _fields.add("last_data_received");
		return this;
	}
		_fields.remove("last_data_received");
		return this;
	}
	public OnlineDataSelect selectReefer(){
		return setReeferSelected(true);
	}
	public OnlineDataSelect setReeferSelected(boolean selected){
	if(selected){
        _fields.add("reefer");
		return this;
	}
		_fields.remove("reefer");
		return this;
	}
	
	
	/**
	 * structFields lists every key this selection covers, including the eighteen without toggles
	 * such as "address" and "vin"; applyStructFields passes its flag to the inherited handling of
	 * this list.
	 */
	public OnlineDataSelect() {
		super();
		_T = 1175;
		_CL = "Cars__OnlineData";
		structFields.add("accesorry");
		structFields.add("address");
		structFields.add("battery_level_and_battery_percentage");
		structFields.add("can_distance");
		structFields.add("can_engine_hours");
		structFields.add("can_total_fuel_consumed");
		structFields.add("customColumns");
		structFields.add("depot");
		structFields.add("distance_today");
		structFields.add("driver");
		structFields.add("driving_today");
		structFields.add("fuel_level");
		structFields.add("gps_distance");
		structFields.add("gps_engine_hours");
		structFields.add("gps_status");
		structFields.add("gsm_operator");
		structFields.add("ignition_today");
		structFields.add("last_data_received");
		structFields.add("nearest_distance");
		structFields.add("reefer");
		structFields.add("temp_level");
		structFields.add("territory");
		structFields.add("trailer");
		structFields.add("vin");
	}
	
	/**
	 * Overridden only to return OnlineDataSelect, so the call can sit in the middle of a toggle
	 * chain.
	 */
	@Override
	public OnlineDataSelect applyStructFields(boolean selected) {
		super.applyStructFields(selected);
		return this;
	}
}
