package com.lanmenia.backend_api.generated.messaging.channels.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class ItemSelect extends ApiSelect {
    public ItemSelect() {
        // The type code matches the one set by the channel Item struct, which rejects JSON whose
        // "_t" differs, so the two must change together.
        this._T = 1733;
        this._CL = "Messaging\\Channels__Item";

        // Each name here must equal a JSON key read in the channel Item struct; a misspelled entry
        // selects a field the parser never fills.
        structFields.add("archivedAt");
        structFields.add("canLeave");
        structFields.add("createdAt");
        structFields.add("id");
        structFields.add("image");
        structFields.add("isAdmin");
        structFields.add("isMuted");
        structFields.add("lastMessage");
        structFields.add("lastMessageAt");
        structFields.add("name");
        structFields.add("type");
        structFields.add("unreadTotal");
        structFields.add("unreadTotalFormatted");
        structFields.add("userCount");
    }

    /**
    * Selects all fields and returns this back
    * @return ItemSelect
    * */
    public ItemSelect selectAll() {
        // Returns this same instance, so calls can be chained.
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
