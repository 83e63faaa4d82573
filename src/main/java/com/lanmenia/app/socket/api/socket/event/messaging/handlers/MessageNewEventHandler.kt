/*
 * Reacts to a new-message event by asking the API for the full message. proceedEvent builds a
 * MessagesGet request for the event's message id and selects all message, member and file fields.
 * It attaches listeners and passes the request to ApiRequestHandler, running after subscribers
 * have already been sent the bare event.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.handlers

import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.socket.ApiRequestHandler
import com.lanmenia.app.socket.api.base.ApiRequest
import com.lanmenia.app.socket.api.base.SocketApiFailure
import com.lanmenia.app.socket.api.global.select.FileSelect
import com.lanmenia.app.socket.api.members.select.MembersItemSelect
import com.lanmenia.app.socket.api.messaging.messages.MessagesGet
import com.lanmenia.app.socket.api.messaging.messages.select.MessagesItemSelect
import com.lanmenia.app.socket.api.messaging.messages.struct.MessagesGetRe
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageNew
import kotlin.reflect.KClass
import unnamed.SocketLogger

class MessageNewEventHandler (
        eventClass: KClass<MessageNew>,
        private val loginManager: LoginManager,
        private val apiRequestHandler: ApiRequestHandler
) : EventBaseHandler<MessageNew>(eventClass) {

    override suspend fun proceedEvent(event: MessageNew) {
        makeMessagesGetRequest(event)
    }

    private suspend fun makeMessagesGetRequest(event: MessageNew) {
        val request = MessagesGet(event.messageId)
        request.addSelect(MessagesItemSelect().all(), MembersItemSelect().all(), FileSelect().all())
        request.errorListener = object: ApiRequest.OnErrorListener {
            override fun onError(error: SocketApiFailure) {
                // An API failure is logged with the request name, and the listener does nothing
                // else with it.
                SocketLogger.error("${request.name} - api error $error")
            }
        }
        request.successListener = object: ApiRequest.OnSuccessListener<MessagesGetRe> {
            override fun onSuccess(response: MessagesGetRe?) {

            }
        }
        // make takes a list of requests, and here the list holds just this one request.
        apiRequestHandler.make(listOf(request))
    }

}
