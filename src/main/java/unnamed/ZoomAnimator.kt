/*
 * Time-based zoom that the caller drives. startZoom records the start time and resets currZoom to
 * 0. Each frame, computeZoom maps the elapsed time through a decelerating curve onto the target.
 * forceFinished(true) freezes currZoom where it is.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.view.animation.DecelerateInterpolator

/**
 * Animates a zoom amount from 0 to the target given to startZoom over the platform's medium
 * animation time; the graphs read currZoom on each frame while computeZoom returns true.
 */
class ZoomAnimator(context: Context) {
    private val interpolator = DecelerateInterpolator()
    /**
     * Read once at construction, in milliseconds.
     */
    private val durationMs = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    private var startMs = 0L
    private var target = 0f
    private var finished = true
    var currZoom = 0f
        private set

    /**
     * Passing false lets computeZoom resume, still timed from the original start.
     */
    fun forceFinished(finished: Boolean) {
        this.finished = finished
    }

    fun startZoom(endZoom: Float) {
        startMs = SystemClock.elapsedRealtime()
        target = endZoom
        currZoom = 0f
        finished = false
    }

    /** Returns false once the zoom has ended; otherwise moves currZoom on and returns true. */
    fun computeZoom(): Boolean {
        if (finished) return false
        // Fraction of the duration that has elapsed; e.g. 150ms into 400ms gives 0.375, and the
        // curve 1-(1-t)^2 turns that into about 0.609 of the target.
        val t = (SystemClock.elapsedRealtime() - startMs).toFloat() / durationMs
        // The last step snaps currZoom to the exact target and still returns true, so the caller
        // draws that final frame; the next call returns false.
        if (t >= 1f) {
            finished = true
            currZoom = target
        } else {
            currZoom = interpolator.getInterpolation(t) * target
        }
        return true
    }
}
