/*
 * View extension for one-line feedback through a Material snackbar shown for the long duration.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.livegps.R

/**
 * Shows [message] in a snackbar on this view; an error gets the alert background.
 */
fun View.showMessage(message: String, isError: Boolean) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    // Without an error the snackbar keeps the theme's default background.
    if (isError) snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.alert_background))
    snackbar.show()
}
