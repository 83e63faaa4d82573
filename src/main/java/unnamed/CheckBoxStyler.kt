/*
 * Tints a check box's button with the primary colour for every state, since ColorStateList.valueOf
 * holds one colour. CompoundButtonCompat applies the tint on older platform versions too.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import com.livegps.R

/** The app's colours for a check box: its button in the primary colour. */
object CheckBoxStyler {
    fun applyColors(checkBox: CompoundButton, context: Context) {
        CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)))
    }
}
