package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat as FontLoader

/**
 * The nullable result comes straight from FontLoader.getFont, so callers must handle null.
 */
fun Context.loadTypeface(resId: Int): Typeface? = FontLoader.getFont(this, resId)
