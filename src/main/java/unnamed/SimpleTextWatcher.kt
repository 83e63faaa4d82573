/*
 * Implementers only have to write afterTextChanged, because the other two TextWatcher callbacks
 * get empty default bodies.
 */
package unnamed

import android.text.TextWatcher

/**
 * A TextWatcher for callers that only need afterTextChanged.
 */
interface SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
