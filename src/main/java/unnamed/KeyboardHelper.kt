/*
 * Shows and hides the soft keyboard through InputMethodManager, and pads a view so its content
 * clears the keyboard or the system bars.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowInsetsCompat

object KeyboardHelper {
    /**
     * Hides the soft keyboard of the activity's focused view, or of its window when none has focus.
     */
    fun hideKeyboard(activity: Activity) {
        // Falling back to the decor view keeps a window token available when nothing has focus.
        val view = activity.currentFocus ?: activity.window.decorView
        inputMethodManager(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View, context: Context) {
        // SHOW_IMPLICIT asks for the keyboard without forcing it; the view passed should be the
        // one that takes the input.
        inputMethodManager(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Pads [view]'s bottom by the keyboard's height while it shows, else by the navigation bar (by
     * nothing when [consumed]); [fallbackColor] is the bar colour the screen falls back to.
     */
    fun applyKeyboardInsets(insets: WindowInsetsCompat, consumed: Boolean, view: View, fallbackColor: Int) {
        // getInsets over several types gives each side's largest inset. With a 48 px navigation
        // bar and an 800 px keyboard the padding is 800, then 48 once the keyboard hides, or 0
        // when consumed.
        val types = if (consumed) WindowInsetsCompat.Type.ime() else WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars()
        // Left, top and right padding are kept; only the bottom changes.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.getInsets(types).bottom)
    }

    private fun inputMethodManager(context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
