/*
 * Builds a field selection for the route list item. It adds the names of all eleven ListItem
 * fields to ApiSelect's structFields.
 */
package com.lanmenia.backend_api.generated.socket.routes.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class ListItemSelect extends ApiSelect {
    public ListItemSelect() {
        super();
        // Uses the same tag and class name as ListItem, whose fields are the ones listed below.
        this._T = 1139;
        this._CL = "Socket\\Routes__ListItem";
        this.structFields.add("distance");
        this.structFields.add("driver");
        this.structFields.add("end");
        this.structFields.add("explanation");
        this.structFields.add("id");
        this.structFields.add("isManual");
        this.structFields.add("objects");
        this.structFields.add("place");
        this.structFields.add("priv");
        this.structFields.add("start");
        this.structFields.add("type");
    }

    /**
     * Delegates to selectAllFields and returns this so the call can be chained.
     */
    public ListItemSelect reset() {
        super.selectAllFields();
        return this;
    }

    @Override
    public ListItemSelect applyStructFields(boolean includeNotSelectedReadOnlyFields) {
        super.applyStructFields(includeNotSelectedReadOnlyFields);
        return this;
    }
}
