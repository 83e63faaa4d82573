/*
 * Sends the CARCLICK event through the injected logger each time logClick runs.
 */
package unnamed

import com.lanmenia.app.analytics.AnalyticsEvent
import javax.inject.Inject

/** Logs that a vehicle was opened from a list or map. */
class CarClickAnalytics @Inject constructor(private val analyticsSender: AnalyticsLogger) {
    fun logClick() {
        analyticsSender.sendEvent(AnalyticsEvent.CARCLICK)
    }
}
