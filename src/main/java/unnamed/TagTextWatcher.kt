package unnamed

import android.text.TextWatcher

/**
 * [TextWatcher] which can be tagged to be recognizable by name
 */
abstract class TagTextWatcher(private val theTag: String) : TextWatcher {
    /**
     * Returns the name given at construction, so a watcher can be found by tag among others.
     */
    fun getTag() = theTag
}
