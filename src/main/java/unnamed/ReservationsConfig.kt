/*
 * A data class, so configs with equal fields are equal. The Mode companion functions only return
 * fixed constants.
 */
package unnamed

import java.util.TimeZone

/**
 * How a reservations cell draws its day: whether free time can be selected, now and the day's start
 * in epoch seconds, the day ("yyyy-MM-dd") and the time zone its times are shown in.
 */
data class ReservationsConfig(
    val mode: Mode,
    val nowSeconds: Long,
    val baseSeconds: Long,
    val day: String,
    val timeZone: TimeZone
) {
    enum class Mode {
        EDITABLE, READ_ONLY;

        companion object {
            /**
             * defaultMode and editable give the same constant, EDITABLE.
             */
            fun defaultMode() = EDITABLE
            fun editable() = EDITABLE
            fun readOnly() = READ_ONLY
        }
    }
}
