/*
 * Routes incoming socket JSON events to per-type handlers kept in the shared handlers map.
 * subscribeToEvents reuses or creates the handler for each requested event type, stores it, and
 * launches a coroutine that subscribes the caller's action. When that coroutine completes and the
 * handler has no subscribers left, its entry is removed. handleEvent reads the event type and
 * forwards the raw JSON only to a handler already in the map, so events of a type nobody
 * subscribed to are dropped.
 */
package com.lanmenia.app.socket

import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.database.AppRoomDatabase
import com.lanmenia.app.socket.api.base.Struct
import com.lanmenia.app.socket.api.socket.event.messaging.handlers.EventBaseHandler
import com.lanmenia.app.socket.api.socket.event.messaging.handlers.MessageDeletedEventHandler
import com.lanmenia.app.socket.api.socket.event.messaging.handlers.MessageNewEventHandler
import com.lanmenia.app.socket.api.socket.event.messaging.handlers.MessageStatusChangedEventHandler
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageDeleted
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageNew
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageStatusChanged
import com.lanmenia.app.socket.api.socket.event.struct.EventBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.ConcurrentHashMap

class SocketEventHandler(
        private val database: AppRoomDatabase,
        private val loginManager: LoginManager,
        private val apiRequestHandler: ApiRequestHandler
) {
    //Map of event type and event handler(provided by corresponding struct)
    internal val handlers = ConcurrentHashMap<Int, EventBaseHandler<out Struct>>()

    /**
     * A null payload returns at once without touching the handlers.
     */
    suspend fun handleEvent(json: String?) {
        if (json == null) return
        // Parsing and dispatch both run on Dispatchers.IO, so the matching handler's handleEvent
        // also runs in that context rather than on the caller's thread.
        withContext(Dispatchers.IO) {
            //Extract event type
            val event = EventBase(json)
            event.inflate(json)
            //Find if there is handler subscribed to particular event type and pass parsed content to it
            handlers[event.type]?.handleEvent(json)
        }
    }

    /**
     * Three message event types get dedicated handlers built with the dependencies they need. Any
     * other type gets a generic EventBaseHandler only when EventBase.getEventClass returns a class
     * for it. Otherwise the result is null, and subscribeToEvents skips that type.
     */
    private fun createHandler(eventType: Int): EventBaseHandler<out Struct>? = when (eventType) {
        MessageNew.TYPE -> MessageNewEventHandler(MessageNew::class, loginManager, apiRequestHandler)
        MessageStatusChanged.TYPE -> MessageStatusChangedEventHandler(MessageStatusChanged::class, apiRequestHandler)
        MessageDeleted.TYPE -> MessageDeletedEventHandler(MessageDeleted::class)
        else -> EventBase.getEventClass(eventType)?.let { eventStruct ->
            EventBaseHandler(eventStruct)
        }
    }

    /**
     * Subscribers to the same event type share one handler: the map entry is reused when present,
     * and a new handler is stored only the first time.
     */
    fun subscribeToEvents(scope: CoroutineScope, events: List<Int>, action: (Struct) -> Unit) {
        events.forEach { eventType ->
            (handlers[eventType] ?: createHandler(eventType)?.also {
                    //Add created handler to map of handlers
                    handlers[eventType] = it
             }
            )
            ?.let { handler ->
                //Subscribe to handler with the action
                scope.launch {
                    handler.subscribe(action)
                }.invokeOnCompletion {
                    //Remove handler from handlers map if publisher completed and there are no more subscribers
                    if (!handler.hasSubscribers()) {
                        // Removing the entry means a later subscription to this type builds a
                        // fresh handler, and events of this type are ignored until then.
                        handlers.remove(eventType)
                    }
                }
            }
        }
    }
}
