/*
 * Turns a color string into an Android color int, falling back to Color.TRANSPARENT.
 */
package unnamed

import android.graphics.Color

abstract class ColorResolver {

    companion object {
        fun parseColor(value: String?):Int {
            if (value != null && value != "") {
                try {
                    return Color.parseColor(value)
                } catch (e: IllegalArgumentException) {

                }
            }
            // Reached for null, empty or unparseable input, such as "#zz".
            return Color.TRANSPARENT
        }
    }

}
