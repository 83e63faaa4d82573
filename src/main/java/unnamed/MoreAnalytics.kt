package unnamed

import com.lanmenia.app.analytics.AnalyticsEvent

/**
 * The More tab's analytics: its opening and the item chosen in it.
 */
class MoreAnalytics(private val analyticsSender: AnalyticsLogger) {

    fun logScreenOpened() {
        analyticsSender.sendEvent(AnalyticsEvent.MORE_OPEN_VIEW)
    }

    /**
     * Items with no event of their own are not logged.
     */
    fun logItemSelected(id: Int) {
        val event = when (id) {
            NavigationMenu.REPORTS -> AnalyticsEvent.MORE_REPORTS
            NavigationMenu.NOTIFICATIONS -> AnalyticsEvent.MORE_NOTIFICATIONS
            NavigationMenu.FUEL -> AnalyticsEvent.MORE_FUEL
            NavigationMenu.RESERVATIONS -> AnalyticsEvent.MORE_VEHICLE_BOOKING
            NavigationMenu.SETTINGS -> AnalyticsEvent.MORE_SETTINGS_OPEN_VIEW
            else -> return
        }
        analyticsSender.sendEvent(event)
    }
}
