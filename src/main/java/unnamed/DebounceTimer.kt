/*
 * Counts down 200 ms, then passes the captured text to the callback and swallows any exception the
 * callback throws.
 */
package unnamed

import android.os.CountDownTimer
import android.text.Editable

class DebounceTimer(
    private val callback: (String) -> Unit,
    private val text: Editable?
) : CountDownTimer(200, 100) {
    override fun onTick(p0: Long) {
    }

    override fun onFinish() {
        try {
            callback(text.toString())
        } catch (_: Exception) {
        }
    }
}
