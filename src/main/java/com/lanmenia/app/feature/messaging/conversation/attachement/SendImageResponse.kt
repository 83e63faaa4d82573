package com.lanmenia.app.feature.messaging.conversation.attachement

import com.lanmenia.app.network.api.model.RetrofitError

import unnamed.Exposed
import unnamed.SerializedName

class SendImageResponse : RetrofitError() {
    /**
     * Stays an empty string when the response has no status.
     */
    @Exposed @SerializedName("status") var status = ""
    /**
     * Stays null when the response has no data object.
     */
    @Exposed @SerializedName("data") var data: Data? = null
}
