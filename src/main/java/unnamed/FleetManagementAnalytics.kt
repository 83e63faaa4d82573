/*
 * Maps fleet-management screen opens and tab selections to analytics events and sends them through
 * the injected AnalyticsLogger. Tab indices 0 to 3 each pick one event per screen; any other index
 * yields null, which is still passed to sendEvent.
 */
package unnamed

import com.lanmenia.app.analytics.AnalyticsEvent

class FleetManagementAnalytics(
    private val analyticsSender: AnalyticsLogger
) {
    fun trackFleetView() {
        analyticsSender.sendEvent(
            AnalyticsEvent.FLEETMANAGEMENT_OPEN_VIEW
        )
    }

    fun trackFleetTab(tab: Int) {
        // Tab 2 sends FLEETMANAGEMENT_REPAIR_COSTS, while tab 4 or -1 sends null.
        val event = when (tab) {
            0 -> AnalyticsEvent.FLEETMANAGEMENT_OVERVIEW
            1 -> AnalyticsEvent.FLEETMANAGEMENT_SERVICES
            2 -> AnalyticsEvent.FLEETMANAGEMENT_REPAIR_COSTS
            3 -> AnalyticsEvent.FLEETMANAGEMENT_LICENSES
            else -> null
        }
        analyticsSender.sendEvent(event)
    }

    fun trackVehicleView() {
        analyticsSender.sendEvent(
            AnalyticsEvent.FLEETMANAGEMENT_OPENVEHICLE_OPEN_VIEW
        )
    }

    fun trackVehicleDetailTab(tab: Int) {
        // Same 0 to 3 scheme for the vehicle detail screen: tab 3 sends the documents event, and
        // anything else sends null.
        val event = when (tab) {
            0 -> AnalyticsEvent.FLEETMANAGEMENT_OPENVEHICLE_INFO
            1 -> AnalyticsEvent.FLEETMANAGEMENT_OPENVEHICLE_SERVICES
            2 -> AnalyticsEvent.FLEETMANAGEMENT_OPENVEHICLE_REPAIRS
            3 -> AnalyticsEvent.FLEETMANAGEMENT_OPENVEHICLE_DOCUMENTS
            else -> null
        }
        analyticsSender.sendEvent(event)
    }
}
