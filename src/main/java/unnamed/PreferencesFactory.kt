/*
 * Builds DataStore Preferences, either as an empty frozen instance or as a mutable instance filled
 * from key-value pairs.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

object PreferencesFactory {

    fun createEmptyPreferences(): Preferences {
        // Starting frozen makes any later write attempt throw.
        return MutablePreferences(startFrozen = true)
    }

    fun createPreferences(vararg pairs: Preferences.Pair<*>): MutablePreferences {
        // Must start unfrozen so that putAll can write the pairs.
        val preferences = MutablePreferences(startFrozen = false)
        preferences.putAll(*pairs)
        return preferences
    }
}
