/*
 * Gson models for a car's chat: the message list and send answers each carry messages whose fields
 * keep their defaults when the JSON leaves a key out.
 */
package com.lanmenia.app.ui.chat.model

import com.google.gson.annotations.SerializedName
import com.lanmenia.app.network.api.model.RetrofitError

/** One message of a car's chat, as message/get.json and message/send.json give it. */
class ChatMessage {
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("text")
    var text: String? = null

    @SerializedName("sender_id")
    var senderId: String? = null

    @SerializedName("sender_name")
    var senderName: String? = null

    /**
     * Defaults to an empty list, so a message sent without files needs no null check when the key
     * is absent.
     */
    @SerializedName("files")
    var files: List<ChatFile> = emptyList()
}

/** A file sent with a message: its name and where it is served. */
class ChatFile {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("url")
    var url: String? = null
}

/** A page of messages, oldest first. */
class GetMessagesResponse : RetrofitError() {
    @SerializedName("messages")
    var messages: List<ChatMessage> = emptyList()
}

/** The message that was sent. */
class MessageResponse : RetrofitError() {
    @SerializedName("message")
    var message: ChatMessage? = null
}
