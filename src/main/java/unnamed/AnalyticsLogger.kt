/*
 * Turns each AnalyticsEvent into one Firebase Analytics logEvent call.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanmenia.app.analytics.AnalyticsEvent

/**
 * Logs an AnalyticsEvent to Firebase Analytics under its name, with its map as the parameters.
 * A null event is not logged.
 */
class AnalyticsLogger(private val firebaseAnalytics: FirebaseAnalytics) {

    fun sendEvent(event: AnalyticsEvent?) {
        if (event == null) return
        val params = Bundle()
        // Every value is stored with putString, so all entries of the event map arrive as string
        // parameters.
        event.bundle.forEach { (key, value) -> params.putString(key, value) }
        firebaseAnalytics.logEvent(event.getEventName(), params)
    }
}
