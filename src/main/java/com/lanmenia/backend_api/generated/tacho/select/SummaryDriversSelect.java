package com.lanmenia.backend_api.generated.tacho.select;

import com.lanmenia.backend_api.generated.ApiSelect;

/**
 * Select (extention) methods
 **/
public class SummaryDriversSelect extends ApiSelect {

    /**
     * The type code and name match SummaryDrivers, and these three entries are its nested struct
     * fields.
     */
    public SummaryDriversSelect() {
        _T = 1066;
        _CL = "Tacho__SummaryDrivers";
        structFields.add("codriver");
        structFields.add("driver");
        structFields.add("route");
    }

    /**
     * Select or not all struct fields
     *
     * @param value whether struct fields are selected
     **/
    @Override
    public SummaryDriversSelect applyStructFields(boolean value) {
        // The override only narrows the return type so calls can be chained.
        super.applyStructFields(value);
        return this;
    }

    /**
     * Select field codriver
     **/
    public SummaryDriversSelect selectCodriver() {
        return setCodriver(true);
    }

    /**
     * Select or not field codriver
     *
     * @param select whether the field is selected
     **/
    public SummaryDriversSelect setCodriver(boolean select) {
        if (select) {
            // Adding a name twice or removing an absent one depends on the collection type of
            // _fields.
            _fields.add("codriver");
        }
        else {
            _fields.remove("codriver");
        }
        return this;
    }

    /**
     * Select field driver
     **/
    public SummaryDriversSelect selectDriver() {
        return setDriver(true);
    }

    /**
     * Select or not field driver
     *
     * @param select whether the field is selected
     **/
    public SummaryDriversSelect setDriver(boolean select) {
        if (select) {
            _fields.add("driver");
        }
        else {
            _fields.remove("driver");
        }
        return this;
    }

}
