/*
 * Holds the messaging fields shared by socket events (channel, conversation, medium, alert flag)
 * on top of EventBase, filled either from JSON or from an already parsed Payload. inflate(json)
 * parses into a Payload and rejects any _t other than this class's structType. It then hands the
 * Payload to inflate(payload), which copies the four fields and leaves the inherited type field
 * untouched.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.lanmenia.app.socket.api.socket.event.struct.EventBase
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

open class MessagingBase : EventBase {

    companion object {
        // Event medium type
        const val MEDIUM_GENERAL    = "general"
        const val MEDIUM_SMS        = "sms"
        const val MEDIUM_GARMIN     = "garmin"
    }

    override val structType  = 1346
    override val structName  = "Socket\\Event\\Messaging__Base"

    var channelId: Int? = null

    var conversationId: Int = VALUE_NO_ID

    /**
     * Copied as-is from the payload by inflate and not checked against the MEDIUM_ constants, so
     * any string is stored.
     */
    var medium: String = MEDIUM_GENERAL

    var showAlert: Boolean = false

    //region | Constructors

    constructor(json: String) : this() {
        this.inflate(json)
    }

    constructor(payload: Payload) : this() {
        this.inflate(payload)
    }

    constructor() {

    }

    //endregion

    //region | Public methods

    override fun inflate(json: String) {
        // Parse json
        val moshi   = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter<MessagingBase.Payload?>(MessagingBase.Payload::class.java)
        // The !! turns a literal JSON null into a NullPointerException; missing or null required
        // fields already throw inside the Payload adapter.
        val payload = adapter.fromJson(json)!!

        // Check structure type
        if (payload.type != structType) {
            // For example, an object with _t 1120 parses but fails here with "Unexpected type:
            // 1120", because only 1346 passes.
            throw Exception("Unexpected type: " + payload.type)
        }

        // Inflate
        inflate(payload)
    }

    fun inflate(payload: Payload) {
        this.channelId      = payload.channelId
        this.conversationId = payload.conversationId
        this.medium         = payload.medium
        this.showAlert      = payload.showAlert
    }

    //endregion

    //region | Data class Payload

    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "_t")
        val type: Int,
        val channelId: Int?,
        val conversationId: Int,
        val medium: String,
        val showAlert: Boolean,
    )

    //endregion

}
