/*
 * Models the conversation-updated socket event as a MessagingBase subclass that can be filled from
 * raw JSON or from a parsed Payload. The JSON path checks the _t tag against TYPE before copying
 * fields, so a payload tagged for any other event is rejected.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.Moshi

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class ConversationUpdated : MessagingBase {
  override val structType: Int = TYPE
  override val structName: String = "Socket\\Event\\Messaging__ConversationUpdated"

  constructor() {}

  constructor(json: String) {
    inflate(json)
  }

  constructor(payload: Payload) {
    inflate(payload)
  }

  override fun inflate(json: String) {
    val jsonAdapter = Moshi.Builder()
      .add(KotlinJsonAdapterFactory())
      .build()
      .adapter(Payload::class.java)
    // A null result from the JSON literal null throws here via !!, and a payload whose _t is not
    // 1350 throws on the next check.
    val payload = jsonAdapter.fromJson(json)!!
    if (payload.type != structType) {
      throw Exception("Unexpected type: " + payload.type)
    }

    inflate(payload)
  }

  fun inflate(payload: Payload) {
    channelId = payload.channelId
    conversationId = payload.conversationId
    medium = payload.medium
    showAlert = payload.showAlert
  }

  companion object {
    const val TYPE = 1350
  }

  @JsonClass(generateAdapter = true)
  data class Payload constructor(
    @Json(name = "_t") val type: Int,
    val channelId: Int?,
    val conversationId: Int,
    val medium: String,
    val showAlert: Boolean
  )
}
