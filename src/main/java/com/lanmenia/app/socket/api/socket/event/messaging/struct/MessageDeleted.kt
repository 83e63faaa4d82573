/*
 * Models the message-deleted socket event: the same four base fields as the other messaging events
 * plus the deletion time and message id. It is filled either from JSON, which is checked against
 * TYPE 1347, or from an already parsed Payload.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.Moshi

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class MessageDeleted : MessagingBase {
  override val structType: Int = TYPE
  override val structName: String = "Socket\\Event\\Messaging__MessageDeleted"
  /**
   * Until inflate runs, as with the no-argument constructor, deletedAt stays empty and messageId
   * stays -1.
   */
  var deletedAt: String = ""
  var messageId: Int = -1

  constructor() {}

  constructor(json: String) {
    inflate(json)
  }

  constructor(payload: Payload) {
    inflate(payload)
  }

  override fun inflate(json: String) {
    // A new Moshi instance is built on every call, so each parse pays the adapter setup cost
    // again.
    val jsonAdapter = Moshi.Builder()
      .add(KotlinJsonAdapterFactory())
      .build()
      .adapter(Payload::class.java)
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
    deletedAt = payload.deletedAt
    messageId = payload.messageId
  }

  companion object {
    const val TYPE = 1347
  }

  @JsonClass(generateAdapter = true)
  data class Payload constructor(
    @Json(name = "_t") val type: Int,
    val channelId: Int?,
    val conversationId: Int,
    val medium: String,
    val showAlert: Boolean,
    val deletedAt: String,
    val messageId: Int
  )
}
