/*
 * Turns touch events into long-press callbacks by copying each down event, scheduling a delayed
 * task on a qualifying move, and removing that task on up, cancel, a new down, or a move beyond
 * the slop. The pending flag keeps a second task from being posted while one is waiting, and the
 * task hands the stored down copy to the listener.
 */
package unnamed

import android.os.Handler
import android.view.MotionEvent

/**
 * Detects long presses. The timer is started by the first move event that stays
 * within the touch slop of the last down event.
 */
class LongPressDetector(val listener: OnLongPressListener) {
    private val touchSlop = 20
    private val longPressTimeout = 300L
    /**
     * Handler() binds to the constructing thread's Looper, so the task runs on that thread.
     */
    private val handler = Handler()
    private var pending = false
    private var downEvent: MotionEvent? = null

    private val longPressTask = Runnable { fireLongPress() }
    private fun fireLongPress() {
        AppLog.log("longpress!")
        if (downEvent != null) {
            listener.onLongPress(downEvent!!)
        }
    }

    fun onTouchEvent(ev: MotionEvent?) {
        if (ev == null) return
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                AppLog.log("action_down")
                downEvent?.recycle()
                // The framework reuses MotionEvent objects, so a copy is kept, and the previous
                // copy is recycled first.
                downEvent = MotionEvent.obtain(ev)
                cancelLongPress()
            }
            MotionEvent.ACTION_CANCEL -> {
                AppLog.log("action_cancel")
                cancelLongPress()
            }
            MotionEvent.ACTION_MOVE -> {
                AppLog.log("action_move")
                if (downEvent != null) {
                    // The distance is |dx|+|dy|, so dx=12 and dy=10 gives 22, which exceeds 20 and
                    // cancels.
                    if (Math.abs(downEvent!!.x - ev.x) + Math.abs(downEvent!!.y - ev.y) > touchSlop) {
                        cancelLongPress()
                    } else if (!pending) {
                        handler.postDelayed(longPressTask, longPressTimeout)
                        pending = true
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                AppLog.log("action_up")
                cancelLongPress()
            }
        }
    }

    private fun cancelLongPress() {
        AppLog.log("remove callbacks")
        handler.removeCallbacks(longPressTask)
        pending = false
    }

    interface OnLongPressListener {
        fun onLongPress(e: MotionEvent)
    }
}
