/*
 * Describes a field selection for a maintenance sheet, sharing Sheet's tag 1060 and label and
 * registering its two list keys, licences and serviceReminders.
 */
package com.lanmenia.backend_api.generated.maintenance.select;

import com.lanmenia.backend_api.generated.ApiSelect;

/**
 * info about vehicles maintenance sheet
 */
public class SheetSelect extends ApiSelect {
	public SheetSelect() {
		this._T = 1060;
		this._CL = "Maintenance__Sheet";
		this.structFields.add("licences");
		this.structFields.add("serviceReminders");
	}

	public SheetSelect selectAll() {
		super.selectAllFields();
		return this;
	}

	@Override
	public SheetSelect applyStructFields(boolean useStructFields) {
		super.applyStructFields(useStructFields);
		return this;
	}
}
