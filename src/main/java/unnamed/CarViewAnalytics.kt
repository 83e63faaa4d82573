package unnamed

import com.lanmenia.app.analytics.AnalyticsEvent

/**
 * The car view's analytics events: tab shown, favourite, contact, share (tracking link), device
 * commands and the fuel buttons.
 */
class CarViewAnalytics(private val analyticsLogger: AnalyticsLogger) {

    /** Tab 0 is the overview, 1 routes, 2 alerts. */
    fun trackTabSelected(position: Int) {
        analyticsLogger.logEvent(
            when (position) {
                0 -> AnalyticsEvent.CARVIEW_OVERVIEW
                1 -> AnalyticsEvent.CARVIEW_ROUTES
                else -> AnalyticsEvent.CARVIEW_ALERTS
            }
        )
    }

    fun trackFavouriteToggled(favourite: Boolean) = analyticsLogger.logEvent(AnalyticsEvent.CARVIEW_FAVORITE)

    fun logContactClick() = analyticsLogger.logEvent(AnalyticsEvent.CARVIEW_MESSAGE)

    fun logTrackingLinkClick() = analyticsLogger.logEvent(AnalyticsEvent.CARVIEW_SHARE)

    fun logDeviceCommandsClick() = analyticsLogger.logEvent(AnalyticsEvent.CARVIEW_CUSTOM_COMMANDS)

    fun trackFuelListClick() = analyticsLogger.logEvent(AnalyticsEvent.CARVIEW_FUEL_STOPS)

    fun trackFuelGraphClick() = analyticsLogger.logEvent(AnalyticsEvent.CARVIEW_FUEL_GRAPH)
}
