package com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import unnamed.Exposed
import unnamed.SerializedName

/**
 * Not Parcelable, unlike the other models here; all fields are nullable since the response may
 * omit them.
 */
class SaveAlertResponse : RetrofitError() {

    @Exposed
    @SerializedName("result")
    var result: String? = null

    @Exposed
    @SerializedName("status")
    var status: String? = null

    /**
     * Defaults to an empty list, but stays nullable because deserialization may set it to null.
     */
    @Exposed
    @SerializedName("message")
    var message: List<Message>? = ArrayList()
}
