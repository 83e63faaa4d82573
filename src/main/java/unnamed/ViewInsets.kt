/*
 * Installs a window-insets listener so that a view's top padding follows the system bars.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object ViewInsets {
    /**
     * Pads the view's top by the system bars' inset plus top pixels, for edge-to-edge screens.
     */
    fun applyInsetsPadding(view: View, top: Float) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding is recomputed from the current inset on each dispatch, not added to the old
            // value, so repeated dispatches don't stack; e.g. a 63px bar and top 16.5 give 63 + 16
            // = 79px.
            v.setPadding(v.paddingLeft, bars.top + top.toInt(), v.paddingRight, v.paddingBottom)
            // Returning the insets unconsumed lets the view's children still receive them.
            insets
        }
    }
}
