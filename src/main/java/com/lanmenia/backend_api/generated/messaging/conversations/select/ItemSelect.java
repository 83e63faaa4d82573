/*
 * Builds a field selector for conversation items. The constructor sets type id 1723 and a class
 * name, then adds nineteen field names to the inherited structFields. selectAll and
 * applyStructFields hand their work to ApiSelect and return this, so calls can be chained.
 */
package com.lanmenia.backend_api.generated.messaging.conversations.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class ItemSelect extends ApiSelect {
    public ItemSelect() {
        this._T = 1723;
        this._CL = "Messaging\\Conversations__Item";

        // Each name is added exactly as spelled here, channel_id included, in alphabetical order.
        structFields.add("channel_id");
        structFields.add("conversationWith");
        structFields.add("groupImage");
        structFields.add("iconColor");
        structFields.add("iconType");
        structFields.add("id");
        structFields.add("isAdmin");
        structFields.add("isFavorite");
        structFields.add("isMuted");
        structFields.add("joinedAt");
        structFields.add("lastMessage");
        structFields.add("lastMessageAt");
        structFields.add("memberId");
        structFields.add("removedAt");
        structFields.add("title");
        structFields.add("totalAttachmentCount");
        structFields.add("type");
        structFields.add("unreadTotal");
        structFields.add("unreadTotalFormatted");
    }

    /**
    * Selects all fields and returns this back
    * @return ItemSelect
    * */
    public ItemSelect selectAll() {
        super.selectAllFields();
        // Returning this allows chaining, as in new ItemSelect().selectAll().
        return this;
    }

    /**
    * Apply select to all cached child Structures
    * @param value Mark selected or not (true|false)
    * */
    @Override
    public ItemSelect applyStructFields(boolean value) {
        super.applyStructFields(value);
        // The override narrows the return type to ItemSelect, so a chained call keeps this class.
        return this;
    }

}
