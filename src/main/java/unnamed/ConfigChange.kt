/*
 * An event that carries an enabled flag and, only through the second constructor, the new
 * Configuration.
 */
package unnamed

import android.content.res.Configuration

/**
 * Configuration changed event
 */
class ConfigChange(val enabled: Boolean) {
    var newConfiguration: Configuration? = null
        private set

    constructor(enabled: Boolean, newConfig: Configuration): this(enabled) {
        newConfiguration = newConfig
    }
}
