package com.lanmenia.backend_api.generated.messaging.conversations.members.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class ItemSelect extends ApiSelect {
    public ItemSelect() {
        // Must match the members Item struct's type code of 1732.
        this._T = 1732;
        this._CL = "Messaging\\Conversations\\Members__Item";

        // Names must equal the keys the members Item struct reads.
        structFields.add("avatarColor");
        structFields.add("avatarIcon");
        structFields.add("carAccountUserId");
        structFields.add("carId");
        structFields.add("id");
        structFields.add("isOnline");
        structFields.add("isOnlineUpdatedAt");
        structFields.add("phone");
        structFields.add("phoneVerified");
        structFields.add("title");
        structFields.add("userId");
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
