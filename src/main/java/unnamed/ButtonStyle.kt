/*
 * Sets the primary button background drawable on any TextView.
 */
package unnamed

import android.widget.TextView
import com.livegps.R

/** Gives a button the app's primary button look. */
fun TextView.applyButtonStyle() {
    setBackgroundResource(R.drawable.bg_button_primary)
}
