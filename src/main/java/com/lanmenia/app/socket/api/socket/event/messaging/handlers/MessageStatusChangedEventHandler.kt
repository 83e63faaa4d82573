/*
 * Turns a message-status-change event into one batched fetch of the affected messages.
 * proceedEvent builds one MessagesGet per id in event.messageIds, selecting every message, member
 * and file field. Each request logs API failures through its error listener. On success, a
 * non-null item goes through handleMessagesGetResponse to storeMessage, paired with the event's
 * conversationId. All requests reach apiRequestHandler.make in a single call, so each listener
 * fires per request.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.handlers

import com.lanmenia.app.socket.ApiRequestHandler
import com.lanmenia.app.socket.api.base.ApiRequest
import com.lanmenia.app.socket.api.base.SocketApiFailure
import com.lanmenia.app.socket.api.global.select.FileSelect
import com.lanmenia.app.socket.api.members.select.MembersItemSelect
import com.lanmenia.app.socket.api.messaging.messages.MessagesGet
import com.lanmenia.app.socket.api.messaging.messages.select.MessagesItemSelect
import com.lanmenia.app.socket.api.messaging.messages.struct.MessagesGetRe
import com.lanmenia.app.socket.api.messaging.messages.struct.MessagesItem
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageStatusChanged
import kotlin.reflect.KClass
import unnamed.Logger

class MessageStatusChangedEventHandler(eventClass: KClass<MessageStatusChanged>, private val apiRequestHandler: ApiRequestHandler) : EventBaseHandler<MessageStatusChanged>(eventClass) {

    override suspend fun proceedEvent(event: MessageStatusChanged) {
        this.makeMessagesGetRequest(event)
    }

    /**
     * Takes only the conversation id from the event, so every message fetched for one event is
     * filed under the same conversation.
     */
    private fun handleMessagesGetResponse(event: MessageStatusChanged, messagesItem: MessagesItem) {
        storeMessage(event.conversationId, messagesItem)
    }

    private suspend fun makeMessagesGetRequest(event: MessageStatusChanged) {
        // The list is filled before make is called, so an event with no message ids still calls
        // make, with an empty list.
        val requests = mutableListOf<ApiRequest<*>>()
        event.messageIds.forEach {
            val getMessages = MessagesGet(it)
            getMessages.addSelect(MessagesItemSelect().all(), MembersItemSelect().all(), FileSelect().all())

            getMessages.errorListener = object : ApiRequest.OnErrorListener {
                override fun onError(error: SocketApiFailure) {
                    Logger.log("${getMessages.name} - api error $error")
                }
            }

            getMessages.successListener = object : ApiRequest.OnSuccessListener<MessagesGetRe> {
                override fun onSuccess(response: MessagesGetRe?) {
                    // A null response or a response without an item ends here silently, while
                    // transport or API errors go to the error listener instead.
                    val item = response?.item ?: return
                    handleMessagesGetResponse(event, item)
                }
            }

            requests.add(getMessages)
        }
        // Passes the whole batch at once, after every listener is attached, so no response can
        // arrive before its handler is set.
        this.apiRequestHandler.make(requests)
    }

    private fun updateMessagesStatus(messageIds: List<Int>, status: String) {
    }

    private fun storeMessage(conversationId: Int, messagesItem: MessagesItem) {
    }
}
