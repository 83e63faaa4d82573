/*
 * Reads each safe inset of a DisplayCutout, in pixels, through a separate accessor for each edge.
 */
package unnamed

import android.view.DisplayCutout

object DisplayCutoutInsets {

    fun bottomInset(displayCutout: DisplayCutout): Int = displayCutout.safeInsetBottom

    fun leftInset(displayCutout: DisplayCutout): Int = displayCutout.safeInsetLeft

    fun rightInset(displayCutout: DisplayCutout): Int = displayCutout.safeInsetRight

    fun topInset(displayCutout: DisplayCutout): Int = displayCutout.safeInsetTop
}
