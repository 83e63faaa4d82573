/*
 * Builds a messaging item from JSON text or from an already parsed Payload. A JSON string is
 * parsed by Moshi into Payload, checked against the struct type, and then handed to the Payload
 * overload. That overload copies the plain values and wraps each nested payload in its own struct
 * class. Every constructor except the empty one fills the fields through inflate.
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.lanmenia.app.socket.api.base.Struct
import com.lanmenia.app.socket.api.global.struct.File
import com.lanmenia.app.socket.api.members.struct.MembersItem
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Messages__Item.
 */
class MessagesItem : Struct {
    // ---

    companion object {
        /**
         * The status field is copied as received, and nothing here checks it against these values.
         */
        const val STATUS_SENT = "sent"
        const val STATUS_DELIVERED = "delivered"
        const val STATUS_READ = "read"
        const val STATUS_UNREAD = "unread"
    }

    // ---

    override val structType = 1731
    /**
     * The doubled backslash is a Kotlin escape, so the name holds a single backslash.
     */
    override val structName = "Messaging\\Messages__Item"

    // ---

    var id: Int = 0
    /**
     * These are set only by inflate, so reading them on an instance made with the empty
     * constructor throws UninitializedPropertyAccessException.
     */
    lateinit var createdAt: String
    lateinit var sender: MembersItem
    lateinit var text: String
    lateinit var status: String
    var isDeleted: Boolean = false

    var attachments: List<File>? = null
    var gps: List<MessagesFieldGps>? = null
    var senderCarDriver: MessagesFieldSenderCarDriver? = null
    var senderDriverCar: MessagesFieldSenderDriverCar? = null
    var sentPosition: MessagesFieldSentPosition? = null

    // ---

    constructor() : super()

    constructor(json: String) : this() {
        inflate(json)
    }

    constructor(payload: Payload) : this() {
        inflate(payload)
    }

    // ---

    override fun inflate(json: String) {
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Payload::class.java)
        // A JSON body of literal null makes fromJson return null, and the !! turns that into a
        // NullPointerException.
        val payload = adapter.fromJson(json)!!

        // The check runs before any field is assigned, so a mismatched "_t" such as 1500 leaves
        // the object untouched.
        if (payload.type != structType) {
            throw Exception("Unexpected type: ${payload.type}")
        }

        inflate(payload)
    }

    /**
     * This overload skips the type check, so a Payload passed in directly is never compared with
     * structType.
     */
    fun inflate(payload: Payload) {
        id = payload.id
        createdAt = payload.createdAt

        sender = MembersItem(payload.sender)
        text = payload.text
        status = payload.status
        isDeleted = payload.isDeleted

        // A missing list stays null, while an empty list maps to an empty list.
        attachments = payload.attachments?.map { File(it) }
        gps = payload.gps?.map { MessagesFieldGps(it) }

        senderCarDriver = payload.senderCarDriver?.let { MessagesFieldSenderCarDriver(it) }
        senderDriverCar = payload.senderDriverCar?.let { MessagesFieldSenderDriverCar(it) }
        sentPosition = payload.sentPosition?.let { MessagesFieldSentPosition(it) }
    }

    // ---

    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "_t")
        val type: Int,
        val id: Int,
        val createdAt: String,
        val sender: MembersItem.Payload,
        val text: String,
        val status: String,
        val isDeleted: Boolean,
        val attachments: List<File.Payload>?,
        val gps: List<MessagesFieldGps.Payload>?,
        val senderCarDriver: MessagesFieldSenderCarDriver.Payload?,
        val senderDriverCar: MessagesFieldSenderDriverCar.Payload?,
        val sentPosition: MessagesFieldSentPosition.Payload?,
    )
}
