/*
 * Describes a field selection for language items, using the same type tag 1693 and label as Item
 * and registering the six keys that Item reads.
 */
package com.lanmenia.backend_api.generated.languages.select;

import com.lanmenia.backend_api.generated.ApiSelect;

/**
 * language item
 */
public class ItemSelect extends ApiSelect {
	public ItemSelect() {
		this._T = 1693;
		this._CL = "Languages__Item";
		this.structFields.add("bcp47");
		this.structFields.add("code");
		this.structFields.add("icon_emoji");
		this.structFields.add("iso6391");
		this.structFields.add("name");
		this.structFields.add("nameNative");
	}

	/**
	 * Returns this so calls can be chained while keeping the ItemSelect type.
	 */
	public ItemSelect selectAll() {
		super.selectAllFields();
		return this;
	}

	@Override
	public ItemSelect applyStructFields(boolean useStructFields) {
		super.applyStructFields(useStructFields);
		return this;
	}
}
