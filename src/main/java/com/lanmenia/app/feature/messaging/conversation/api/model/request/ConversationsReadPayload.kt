/*
 * Request body for marking conversations read, where ids is a single nullable string.
 */
package com.lanmenia.app.feature.messaging.conversation.api.model.request

import androidx.annotation.Keep

@Keep
data class ConversationsReadPayload(val ids: String? = null)
