/*
 * Keeps an int state next to the checked flag: setting it checks the box for any value other than
 * 0, and only state 2 draws the button at alpha 128 instead of the full 255.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** A check box that also shows a partly checked state: 0 unchecked, 1 checked, 2 partly (shown half transparent). */
class TriStateCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {

    var checkedState: Int = 0
        private set

    fun setCheckedState(state: Int) {
        checkedState = state
        isChecked = state != 0
        buttonDrawable?.alpha = if (state == 2) 128 else 255
    }
}
