/*
 * Holds a conversation-created messaging event with type code 1349, filled from a Payload or a
 * JSON string into fields held by the base class. Unlike ConversationArchived, it has no
 * isArchived field. The string path likewise rejects any _t other than 1349.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.Moshi

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class ConversationCreated() : MessagingBase() {
  override val structType: Int = ConversationCreated.TYPE

  override val structName: String =
      "Socket\\Event\\Messaging__ConversationCreated"

  companion object { const val TYPE : Int = 1349 }

  @JsonClass(generateAdapter = true)
  data class Payload(
    @Json(name = "_t")
    val type: Int,
    val channelId: Int?,
    val conversationId: Int,
    val medium: String,
    val showAlert: Boolean
  )

  constructor(payload : Payload) : this() {
    inflate(payload)
  }

  constructor(json : String) : this() {
    inflate(json)
  }

  override fun inflate(json : String) {
    // A fresh Moshi instance with the Kotlin reflection factory is built on each call.
    val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Payload::class.java)
    val result = adapter.fromJson(json)!!
    if (result.type != structType) throw Exception("Unexpected type: ${result.type}")
    inflate(result)
  }

  fun inflate(payload: Payload) {
    channelId = payload.channelId
    conversationId = payload.conversationId
    medium = payload.medium
    showAlert = payload.showAlert
  }
}
