package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * The nullable result comes straight from ResourcesCompat.getFont, so callers must handle null.
 */
fun Context.loadTypeface(resId: Int): Typeface? = ResourcesCompat.getFont(this, resId)
