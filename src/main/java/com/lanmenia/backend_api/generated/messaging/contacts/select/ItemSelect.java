package com.lanmenia.backend_api.generated.messaging.contacts.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class ItemSelect extends ApiSelect {
    public ItemSelect() {
        // Must match the contacts Item struct's type code, or its "_t" check rejects the selected
        // data.
        this._T = 2012;
        this._CL = "Messaging\\Contacts__Item";

        // Names must equal the keys the contacts Item struct reads.
        structFields.add("avatarColor");
        structFields.add("avatarIcon");
        structFields.add("id");
        structFields.add("isOnline");
        structFields.add("isOnlineUpdatedAt");
        structFields.add("title");
        structFields.add("type");
    }

    /**
    * Selects all fields and returns this back
    * @return ItemSelect
    * */
    public ItemSelect selectAll() {
        super.selectAllFields();
        return this;
    }

    /**
    * Apply select to all cached child Structures
    * @param value Mark selected or not (true|false)
    * */
    @Override
    public ItemSelect applyStructFields(boolean value) {
        super.applyStructFields(value);
        return this;
    }

}
