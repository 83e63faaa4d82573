/*
 * Builds a field selection for File records. It has type number 1210, the class label and the
 * snake_case field names such as thumb_url in structFields, and toggles "name" in the inherited
 * _fields through setName or withName. Every method returns this.
 */
package com.lanmenia.backend_api.generated.g.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class FileSelect extends ApiSelect {
	
	public FileSelect() {
	    this._T = 1210;
	    this._CL = "G__File";
	    this.structFields.add("created_at");
	    this.structFields.add("file_name");
	    this.structFields.add("height");
	    this.structFields.add("id");
	    this.structFields.add("mime");
	    this.structFields.add("name");
	    this.structFields.add("orientation");
	    this.structFields.add("size");
	    this.structFields.add("thumb_base64");
	    this.structFields.add("thumb_height");
	    this.structFields.add("thumb_orientation");
	    this.structFields.add("thumb_url");
	    this.structFields.add("thumb_width");
	    this.structFields.add("url");
	    this.structFields.add("user");
	    this.structFields.add("width");
	}
	public FileSelect clearFields() {
		super.selectAllFields();
		return this;
	}

	/**
	 * Returns this as FileSelect so chained calls keep the subclass type.
	 */
	@Override
	public FileSelect applyStructFields(boolean all) {
		super.applyStructFields(all);
		return this;
	}

	public FileSelect withName() {
		return this.setName(true);
	}
	
	/**
	 * true adds "name" to _fields and false removes it. The other names in structFields have no
	 * setter here.
	 */
	public FileSelect setName(boolean show) {
		if (show) {
			_fields.add("name");
		} else {
			_fields.remove("name");
		}
		return this;
	}
}
