/*
 * Holds a conversation-archived messaging event with type code 1351, filling inherited fields plus
 * isArchived from a Payload or a JSON string. The string path parses to a Payload, checks its _t
 * against structType, then copies each field over.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.Moshi

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class ConversationArchived() : MessagingBase() {
  override val structType: Int = ConversationArchived.TYPE

  override val structName: String =
      "Socket\\Event\\Messaging__ConversationArchived"
  var isArchived : Boolean = false

  companion object { const val TYPE : Int = 1351 }

  @JsonClass(generateAdapter = true)
  data class Payload(
    @Json(name = "_t")
    val type: Int,
    val channelId: Int?,
    val conversationId: Int,
    val medium: String,
    val showAlert: Boolean,
    val isArchived: Boolean
  )

  constructor(payload : Payload) : this() {
    inflate(payload)
  }

  constructor(json : String) : this() {
    inflate(json)
  }

  override fun inflate(json : String) {
    val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Payload::class.java)
    // !! turns a null parse result into a NullPointerException.
    val result = adapter.fromJson(json)!!
    // A payload for another event, such as _t 1349, throws Unexpected type: 1349 before any field
    // is changed.
    if (result.type != structType) throw Exception("Unexpected type: ${result.type}")
    inflate(result)
  }

  fun inflate(payload: Payload) {
    channelId = payload.channelId
    conversationId = payload.conversationId
    medium = payload.medium
    showAlert = payload.showAlert
    isArchived = payload.isArchived
  }
}
