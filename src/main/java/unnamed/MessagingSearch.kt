/*
 * Extension functions on StringResources that translate and decorate the messaging search field
 * and set the search menu item's title.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.EditText
import com.livegps.R

// The search field and search item of the messaging tab, set up with translated texts.

/**
 * Shows a clear icon at the field's end; tapping it empties the field.
 */
@SuppressLint("ClickableViewAccessibility")
fun StringResources.setClearButton(editText: EditText) {
    editText.hint = translate(editText.hint?.toString() ?: "")
    editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_messaging_close, 0)
    // Only a touch that is released with its x inside the end padding counts; that padding
    // includes the icon. For example, with a width of 400 and a totalPaddingEnd of 60, any x of
    // 340 or more clears the field. Returning true consumes that touch, and other touches go on to
    // the field.
    editText.setOnTouchListener { view, event ->
        val onIcon = event.action == MotionEvent.ACTION_UP && event.x >= view.width - editText.totalPaddingEnd
        if (onIcon) editText.setText("")
        onIcon
    }
}

fun StringResources.configureSearchItem(item: MenuItem) {
    item.title = getString(R.string.search)
}
