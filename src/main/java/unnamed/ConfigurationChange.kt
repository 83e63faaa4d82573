/*
 * Carries the multi-window flag and, when the second constructor is used, the new Configuration.
 */
package unnamed

import android.content.res.Configuration

class ConfigurationChange(
    val inMultiWindow: Boolean
) {
    var newConfig: Configuration? = null
        private set

    constructor(inMultiWindow: Boolean, newConfig: Configuration) : this(inMultiWindow) {
        this.newConfig = newConfig
    }
}
