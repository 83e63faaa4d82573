/*
 * Turns a raw JSON event into a fresh instance of the given Struct class, logs it, emits it to
 * active subscribers and then hands it to proceedEvent for subclass work. subscribe suspends for
 * as long as it collects. A count of running collectors lets hasSubscribers report whether anyone
 * is listening.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.handlers

import com.lanmenia.app.socket.api.base.Struct
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.Flow
import unnamed.SocketLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart

open class EventBaseHandler<Ev : Struct> (
        private val eventClass: KClass<Ev>
) {

    private var subscriberCount = 0
    private val eventFlow = MutableSharedFlow<Ev>()

    suspend fun handleEvent(json: String) {
        val event = eventClass.createInstance()
        event.inflate(json)
        SocketLogger.info("Handle socket event: ${event.structName}")
        // The shared flow has no replay or buffer, so emit waits for every current collector and
        // drops the event if there are none.
        eventFlow.emit(event)
        proceedEvent(event)
    }

    open suspend fun proceedEvent(event: Ev) {

    }

    fun hasSubscribers(): Boolean {
        return subscriberCount > 0
    }

    suspend fun subscribe(action: (Ev) -> Unit) {
        eventFlow.collectAndTrack(action)
    }

    // Keeps subscriberCount up to date while the flow is being collected
    private suspend fun <Ev> Flow<Ev>.collectAndTrack(action: (Ev) -> Unit) {
        try {
            onStart {
                subscriberCount++
            }.collect {
                action(it)
            }
        } finally {
            subscriberCount--
        }
    }

}
