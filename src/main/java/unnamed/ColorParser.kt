/*
 * Parses color strings into packed ARGB ints and never lets a parse failure escape to the caller.
 */
package unnamed

import android.graphics.Color

abstract class ColorParser {
    companion object {
        fun parseColorOrDefault(color: String): Int {
            return try {
                Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                Color.TRANSPARENT
            } catch (e: IndexOutOfBoundsException) {
                Color.TRANSPARENT
            }
        }
    }
}
