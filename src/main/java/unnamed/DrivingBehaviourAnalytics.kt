/*
 * Maps each driving behaviour screen action to one fixed analytics event and passes it to the
 * logger. The class keeps no state, so its methods can be called in any order and any number of
 * times.
 */
package unnamed

import com.lanmenia.app.analytics.AnalyticsEvent

/**
 * Analytics of the driving behaviour screens: the tab opened, its summary and event map pages,
 * search, filter, the "view all" summary and a metric's event map.
 */
class DrivingBehaviourAnalytics(private val analyticsSender: AnalyticsLogger) {
    fun resume() = analyticsSender.sendEvent(AnalyticsEvent.DRIVINGBEHAVIOUR_OPEN_VIEW)

    /** Page 0 is the summary, page 1 the event map; other pages send nothing. */
    fun onPageSelected(position: Int) = analyticsSender.sendEvent(
        when (position) {
            // Any position other than 0 or 1 yields null, and sendEvent is still called with that
            // null, for example for position 2 or -1.
            0 -> AnalyticsEvent.DRIVINGBEHAVIOUR_SUMMARY
            1 -> AnalyticsEvent.DRIVINGBEHAVIOUR_EVENT_MAP
            else -> null
        }
    )

    /**
     * refresh sends the search event, not an event named after refresh.
     */
    fun refresh() = analyticsSender.sendEvent(AnalyticsEvent.DRIVINGBEHAVIOUR_SEARCH)

    fun logFilterOpen() = analyticsSender.sendEvent(AnalyticsEvent.DRIVINGBEHAVIOUR_FILTER)

    /**
     * trackScreen sends the view-all button event.
     */
    fun trackScreen() = analyticsSender.sendEvent(AnalyticsEvent.DRIVINGBEHAVIOUR_VIEW_ALL_BUTTON)

    fun trackEventMap() = analyticsSender.sendEvent(AnalyticsEvent.DRIVINGBEHAVIOUR_EVENT_MAP_DETAILED)
}
