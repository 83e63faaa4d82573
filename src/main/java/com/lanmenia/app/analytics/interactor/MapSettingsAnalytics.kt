/*
 * Sends analytics events for the live-map settings screen through an AnalyticsLogger that wraps
 * FirebaseAnalytics. The logger is built on the first event from App.instance, so App.onCreate
 * must have run before any method here is called. Each setting event adds a "value" parameter
 * holding the new setting as text.
 */
package com.lanmenia.app.analytics.interactor

import com.google.android.gms.maps.GoogleMap
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanmenia.app.analytics.AnalyticsEvent
import com.lanmenia.app.app.App
import unnamed.AnalyticsLogger

class MapSettingsAnalytics {

    private val analyticsSenderLazy = lazy {
        AnalyticsLogger(FirebaseAnalytics.getInstance(App.instance.applicationContext))
    }
    private val analyticsSender: AnalyticsLogger
        get() = analyticsSenderLazy.value

    /**
     * MAP_TYPE_NONE is reported as "normal", the same as MAP_TYPE_NORMAL.
     */
    private val mapTypeNames = mapOf(
        GoogleMap.MAP_TYPE_NONE to "normal",
        GoogleMap.MAP_TYPE_NORMAL to "normal",
        GoogleMap.MAP_TYPE_SATELLITE to "satellite",
        GoogleMap.MAP_TYPE_HYBRID to "hybrid",
        GoogleMap.MAP_TYPE_TERRAIN to "terrain"
    )

    fun logOpenView() {
        analyticsSender.sendEvent(AnalyticsEvent.LIVEMAP_SETTINGS_OPEN_VIEW)
    }

    fun logTrafficSetting(value: Boolean) {
        analyticsSender.sendEvent(AnalyticsEvent.LIVEMAP_SETTINGS_TRAFFIC + ("value" to value.toString()))
    }

    fun logMapType(type: Int) {
        // A type missing from mapTypeNames is also reported as "normal", so logMapType(99) sends
        // value "normal".
        analyticsSender.sendEvent(AnalyticsEvent.LIVEMAP_SETTINGS_MAP_TYPE + ("value" to (mapTypeNames[type]
                ?: "normal")))
    }

    fun logGroupingSetting(value: Boolean) {
        analyticsSender.sendEvent(AnalyticsEvent.LIVEMAP_SETTINGS_GROUPING + ("value" to value.toString()))
    }

    fun logBleBeaconsSetting(value: Boolean) {
        analyticsSender.sendEvent(AnalyticsEvent.LIVEMAP_SETTINGS_BLE_BEACONS + ("value" to value.toString()))
    }
}
