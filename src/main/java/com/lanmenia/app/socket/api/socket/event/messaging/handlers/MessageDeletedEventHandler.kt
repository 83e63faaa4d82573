/*
 * Handles message-deleted events through the base handler's inflate, log and emit path, overriding
 * proceedEvent with no extra work.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.handlers

import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageDeleted
import kotlin.reflect.KClass

class MessageDeletedEventHandler (
        eventClass: KClass<MessageDeleted>
) : EventBaseHandler<MessageDeleted>(eventClass) {

    override suspend fun proceedEvent(event: MessageDeleted) {

    }

}
