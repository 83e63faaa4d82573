package unnamed

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
