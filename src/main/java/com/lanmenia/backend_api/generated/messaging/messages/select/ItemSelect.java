/*
 * Registers, as structFields on an ApiSelect, the twelve keys that messages Item.fromJson reads,
 * and uses the same _T and _CL values as that Item. initFields and applyStructFields delegate to
 * the base class and return this typed as ItemSelect, so calls chain without casts.
 */
package com.lanmenia.backend_api.generated.messaging.messages.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class ItemSelect extends ApiSelect {
    public ItemSelect() {
        _T = 1731;
        _CL = "Messaging\\Messages__Item";

        this.structFields.add("attachments");
        this.structFields.add("createdAt");
        this.structFields.add("gps");
        this.structFields.add("id");
        this.structFields.add("isDeleted");
        this.structFields.add("sender");
        this.structFields.add("senderCarDriver");
        this.structFields.add("senderDriverCar");
        this.structFields.add("sentPosition");
        this.structFields.add("status");
        this.structFields.add("statusCurrentMember");
        this.structFields.add("text");
    }

    public ItemSelect initFields() {
        super.selectAllFields();
        return this;
    }

    /**
     * Overridden only to narrow the return type; the base method does the work.
     */
    @Override
    public ItemSelect applyStructFields(boolean value) {
        super.applyStructFields(value);
        return this;
    }

}
