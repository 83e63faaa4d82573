/*
 * Holds one settings-menu row. The companion's functions return the fixed itemId strings that code
 * compares an item's itemId against to tell which row it is.
 */
package unnamed

/**
 * One entry of the settings menu: its id, texts and icon. The ids name the entries the menu knows.
 */
data class SettingsItem(val itemId: String, val title: String, val subtitle: String, val iconRes: Int) {
    companion object {
        fun mapId() = "map"
        fun objectsId() = "objects"
        fun notificationsId() = "notifications"
        fun alertsId() = "alerts"
        fun languageId() = "language"
        fun logoutId() = "logout"
        fun versionId() = "version"
    }
}
