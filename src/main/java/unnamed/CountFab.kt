/*
 * Keeps the last value passed to setCount readable through badgeCount, which only this class can
 * set. It also writes that value as text into the button's content description.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** A floating action button that shows a count (unread messages) as its description. */
class CountFab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FloatingActionButton(context, attrs) {
    var badgeCount = 0
        private set

    fun setCount(count: Int) {
        badgeCount = count
        contentDescription = count.toString()
    }
}
