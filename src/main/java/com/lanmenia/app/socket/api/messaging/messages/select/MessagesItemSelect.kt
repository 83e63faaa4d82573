/*
 * Describes which fields of the message item struct, type 1731, a request should return.
 * structFields lists every name this select knows, and the inherited fields set holds the names
 * currently chosen. all() and id() return this same object, so calls can be chained.
 */
package com.lanmenia.app.socket.api.messaging.messages.select

import com.lanmenia.app.socket.api.base.Select

class MessagesItemSelect : Select () {
    override val structType: Int = 1731
    override val structName: String = "Messaging\\Messages__Item"
    /**
     * The full set of names this select may request, one for each string constant in the companion
     * object.
     */
    override val structFields: Set<String> = setOf(
        FIELD_ATTACHMENTS,
        FIELD_CREATED_AT,
        FIELD_GPS,
        FIELD_ID,
        FIELD_IS_DELETED,
        FIELD_SENDER,
        FIELD_SENDER_CAR_DRIVER,
        FIELD_SENDER_DRIVER_CAR,
        FIELD_SENT_POSITION,
        FIELD_STATUS,
        FIELD_TEXT
    )

    companion object {
        private const val FIELD_ATTACHMENTS: String = "attachments"
        private const val FIELD_CREATED_AT: String = "createdAt"
        private const val FIELD_GPS: String = "gps"
        private const val FIELD_ID: String = "id"
        private const val FIELD_IS_DELETED: String = "isDeleted"
        private const val FIELD_SENDER: String = "sender"
        private const val FIELD_SENDER_CAR_DRIVER: String = "senderCarDriver"
        private const val FIELD_SENDER_DRIVER_CAR: String = "senderDriverCar"
        private const val FIELD_SENT_POSITION: String = "sentPosition"
        private const val FIELD_STATUS: String = "status"
        private const val FIELD_TEXT: String = "text"
    }

    /**
     * Narrows the return type so chained calls keep this class; the cast only succeeds if the base
     * all() returns the receiver itself.
     */
    override fun all(): MessagesItemSelect = super.all() as MessagesItemSelect
    /**
     * With include true the id field is added to the selection, with false it is removed; for
     * example id().id(false) leaves id out.
     */
    fun id(include: Boolean = true): MessagesItemSelect {
        if (include)
            fields +=  FIELD_ID
        else
            fields -= FIELD_ID
        return this
    }
}
