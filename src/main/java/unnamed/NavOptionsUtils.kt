/*
 * Builds NavOptions by running the given configuration block on a fresh NavOptionsBuilder.
 */
package unnamed

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

object NavOptionsUtils {

    @JvmStatic
    fun buildNavOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
        return NavOptionsBuilder().apply(optionsBuilder).build()
    }
}
