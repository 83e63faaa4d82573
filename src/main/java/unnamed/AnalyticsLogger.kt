package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanmenia.app.analytics.AnalyticsEvent

/**
 * Sends an analytics event under its name, with its map as the parameters.
 */
class AnalyticsLogger(private val analytics: FirebaseAnalytics) {
    fun logEvent(event: AnalyticsEvent) {
        analytics.logEvent(event.getEventName(), Bundle().apply { event.bundle.forEach { (key, value) -> putString(key, value) } })
    }
}
