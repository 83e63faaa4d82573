/*
 * Wraps AnalyticsLogger so that each car view action sends one fixed AnalyticsEvent. The caller
 * only picks the method; no other data goes with the event.
 */
package unnamed

import com.lanmenia.app.analytics.AnalyticsEvent

/**
 * The car view's analytics events: tab shown, favourite, contact, share (tracking link), device
 * commands and the fuel buttons.
 */
class CarViewAnalytics(private val analyticsLogger: AnalyticsLogger) {

    /** Tab 0 is the overview, 1 routes, 2 alerts. */
    fun trackTabSelected(position: Int) {
        analyticsLogger.sendEvent(
            when (position) {
                // Any position other than 0 and 1, such as 2 or 5, falls to the else branch and
                // sends CARVIEW_ALERTS.
                0 -> AnalyticsEvent.CARVIEW_OVERVIEW
                1 -> AnalyticsEvent.CARVIEW_ROUTES
                else -> AnalyticsEvent.CARVIEW_ALERTS
            }
        )
    }

    fun trackFavouriteToggled(favourite: Boolean) = analyticsLogger.sendEvent(AnalyticsEvent.CARVIEW_FAVORITE)

    fun logContactClick() = analyticsLogger.sendEvent(AnalyticsEvent.CARVIEW_MESSAGE)

    fun logTrackingLinkClick() = analyticsLogger.sendEvent(AnalyticsEvent.CARVIEW_SHARE)

    fun logDeviceCommandsClick() = analyticsLogger.sendEvent(AnalyticsEvent.CARVIEW_CUSTOM_COMMANDS)

    fun trackFuelListClick() = analyticsLogger.sendEvent(AnalyticsEvent.CARVIEW_FUEL_STOPS)

    fun trackFuelGraphClick() = analyticsLogger.sendEvent(AnalyticsEvent.CARVIEW_FUEL_GRAPH)
}
