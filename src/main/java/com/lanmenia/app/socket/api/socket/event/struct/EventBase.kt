/*
 * Base socket event struct that carries only the event type id read from the "_t" key. Its
 * companion maps type ids to struct classes. Subclasses such as MessagingBase override inflate to
 * parse their own Payload.
 */
package com.lanmenia.app.socket.api.socket.event.struct

import com.lanmenia.app.socket.api.base.Struct
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ChannelArchived
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ChannelBase
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ChannelCreated
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ChannelDeleted
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ChannelUpdated
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ConversationArchived
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ConversationCreated
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ConversationUpdated
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageDeleted
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageNew
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageStatusChanged
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessagingBase
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import kotlin.reflect.KClass

open class EventBase : Struct {

    companion object {
        const val TYPE                 = 1120
        /**
         * Marks that no id has been set; it is the default of type here, and of conversationId in
         * MessagingBase, until inflate runs.
         */
        const val VALUE_NO_ID          = -1

        // Maps a socket event type id to its struct class
        fun getEventClass(eventType: Int): KClass<out Struct>? {
            // Branches are tried top to bottom and the first equal constant wins, so two classes
            // sharing a TYPE value would resolve to the earlier one. For example, 1346 returns
            // MessagingBase::class, the value MessagingBase declares as its structType, and 1120
            // returns EventBase::class. An unlisted id such as 0 returns null.
            return when (eventType) {
                ChannelCreated.TYPE -> {
                    ChannelCreated::class
                }
                ChannelUpdated.TYPE -> {
                    ChannelUpdated::class
                }
                ChannelDeleted.TYPE -> {
                    ChannelDeleted::class
                }
                ChannelArchived.TYPE -> {
                    ChannelArchived::class
                }
                ConversationCreated.TYPE -> {
                    ConversationCreated::class
                }
                ConversationUpdated.TYPE -> {
                    ConversationUpdated::class
                }
                ConversationArchived.TYPE -> {
                    ConversationArchived::class
                }
                MessageNew.TYPE -> {
                    MessageNew::class
                }
                MessageDeleted.TYPE -> {
                    MessageDeleted::class
                }
                MessageStatusChanged.TYPE -> {
                    MessageStatusChanged::class
                }
                1346 -> {
                    MessagingBase::class
                }
                1356 -> {
                    ChannelBase::class
                }
                EventBase.TYPE -> {
                    EventBase::class
                }
                else -> null
            }
        }
    }

    override val structType  = TYPE
    override val structName  = "Socket\\Event__Base"

    /**
     * Holds the raw _t value from the last inflate(json). No check against structType is made
     * here, so any id is accepted.
     */
    var type = VALUE_NO_ID

    //region | Constructors

    constructor(json: String) : this() {
        this.inflate(json)
    }

    constructor() {

    }

    //endregion

    //region | Public methods

    override fun inflate(json: String) {
        // Parse json
        val moshi   = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter<EventBase.Payload?>(EventBase.Payload::class.java)
        val payload = adapter.fromJson(json)!!

        // Inflate
        inflate(payload)
    }

    fun inflate(payload: EventBase.Payload) {
        this.type = payload.type
    }

    //endregion

    //region | Data class Payload

    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "_t")
        val type: Int
    )

    //endregion

}
