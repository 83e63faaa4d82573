package unnamed

import android.view.KeyEvent

/**
 * Type-safe wrapper around a native [KeyEvent].
 *
 * @property nativeKeyEvent the nativeKeyEvent.
 */
@JvmInline
value class KeyEventWrapper(
    val nativeKeyEvent: KeyEvent,
) {
    /**
     * Uses the native event's own text, so logs show its fields.
     */
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
