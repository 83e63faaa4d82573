/*
 * Request body that creates a conversation: an optional workspaceId serialized as channel_id,
 * members that each wrap their id in a nested data object, and the opening message text.
 */
package com.lanmenia.app.feature.messaging.conversation.api.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConversationCreatePayload(
    @SerializedName("channel_id")
    val workspaceId: Int?,
    val members: List<Member>,
    val message: Message
) {

    @Keep
    data class Message(
        val text: String
    )

    @Keep
    data class Member(
        val type: String,
        val data: Data
    ) {

        @Keep
        data class Data(
            val id: Int
        )
    }

    companion object
}
