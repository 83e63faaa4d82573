/*
 * Holds one flag, read from the JSON key booking_calendar into calendar; it stays false when that
 * key is absent.
 */
package com.lanmenia.app.ui.login.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReservationAccess : Serializable {

    @SerializedName("booking_calendar")
    @Expose
    var calendar: Boolean = false
}
