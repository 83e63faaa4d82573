/*
 * Maps menu and settings choices to AnalyticsEvent values and sends them through the
 * AnalyticsLogger given at construction. Menu items are matched by NavigationMenu ids and settings
 * rows by the ids the SettingsItem functions return. Any other id passes null to sendEvent.
 */
package unnamed

import com.lanmenia.app.analytics.AnalyticsEvent

/**
 * Analytics of the MORE tab, the settings menu and the language screen: each method logs one
 * event; an item without an event of its own logs nothing.
 */
class MoreAnalytics(private val analyticsSender: AnalyticsLogger) {

    fun logScreenOpened() {
        analyticsSender.sendEvent(AnalyticsEvent.MORE_OPEN_VIEW)
    }

    fun logItemSelected(id: Int) {
        analyticsSender.sendEvent(
            when (id) {
                NavigationMenu.REPORTS -> AnalyticsEvent.MORE_REPORTS
                NavigationMenu.NOTIFICATIONS -> AnalyticsEvent.MORE_NOTIFICATIONS
                NavigationMenu.FUEL -> AnalyticsEvent.MORE_FUEL
                NavigationMenu.RESERVATIONS -> AnalyticsEvent.MORE_VEHICLE_BOOKING
                else -> null
            }
        )
    }

    fun trackScreen() {
        analyticsSender.sendEvent(AnalyticsEvent.MORE_SETTINGS_OPEN_VIEW)
    }

    fun track(id: String) {
        analyticsSender.sendEvent(
            when (id) {
                SettingsItem.mapId() -> AnalyticsEvent.MORE_SETTINGS_MAP
                SettingsItem.objectsId() -> AnalyticsEvent.MORE_SETTINGS_ADD_TERRITORY
                SettingsItem.notificationsId() -> AnalyticsEvent.MORE_SETTINGS_NOTIFICATIONS
                SettingsItem.alertsId() -> AnalyticsEvent.MORE_SETTINGS_ALERTS
                SettingsItem.logoutId() -> AnalyticsEvent.MORE_SETTINGS_LOGOUT
                else -> null
            }
        )
    }

    fun trackScreenView() {
        analyticsSender.sendEvent(AnalyticsEvent.MORE_SETTINGS_LANGUAGE)
    }

    /**
     * The chosen language code replaces the event's placeholder value before it is sent.
     */
    fun trackLanguageChange(language: String) {
        val event = AnalyticsEvent.MORE_SETTINGS_LANGUAGE_SELECT
        // The bundle is assigned to the event object itself, replacing any bundle it held, before
        // that object is sent.
        event.bundle = mapOf("value" to language)
        analyticsSender.sendEvent(event)
    }
}
