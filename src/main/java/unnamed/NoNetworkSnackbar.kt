/*
 * Builds and shows a translated, indefinite Snackbar; the bar is already visible when it is
 * returned.
 */
package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * An indefinite "no internet connection" bar on view; with showAction it carries a dismiss action.
 * The caller dismisses it once the connection is back.
 */
fun createNoNetworkSnackbar(view: View, showAction: Boolean): Snackbar =
    Snackbar.make(view, "no_internet_connection".translate(), Snackbar.LENGTH_INDEFINITE).apply {
        // The action does nothing but dismiss this bar.
        if (showAction) setAction("ok".translate()) { dismiss() }
        show()
    }
