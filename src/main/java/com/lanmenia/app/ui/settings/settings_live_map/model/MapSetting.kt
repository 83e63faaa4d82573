/*
 * String constants for map settings: the names of the settings sent to the server and the values
 * for the map type.
 */
package com.lanmenia.app.ui.settings.settings_live_map.model

object MapSetting {
    const val VALUE_TYPE_NORMAL = "normal"
    const val VALUE_TYPE_SATELLITE = "satellite"
    const val VALUE_TYPE_TERRAIN = "terrain"
    const val VALUE_TYPE_HYBRID = "hybrid"

    const val SETTING_TYPE = "type"
    const val SETTING_TRAFFIC = "traffic"
    const val SETTING_TERRITORIES = "territories"
    const val SETTING_CLUSTER = "cluster"
}
