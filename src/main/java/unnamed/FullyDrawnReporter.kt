package unnamed

import java.util.concurrent.Executor

internal class FullyDrawnReporter internal constructor(
    private val executor: Executor,
    // Called to report that we are fully drawn.
    private val reportFullyDrawn: () -> Unit
) {
    // The lock that protects our state.
    private val lock = Any()

    // Whether fully drawn has already been reported.
    private var fullyDrawnReported = false

    // The number of pending operations; reporting only happens while it is zero.
    private var reportedLoadingCount = 0

    // The list of callbacks to run once the activity is fully drawn.
    private val onReportDrawnCallbacks: MutableList<() -> Unit> = ArrayList<() -> Unit>()

    // Cleared when [reportRunnable] runs.
    private var reportPosted = false

    /**
     * Runs reportIfNotPending when the executor picks it up.
     */
    private val reportRunnable = Runnable { reportIfNotPending() }

    /**
     * Sets [fullyDrawnReported], then runs and clears the list of callbacks.
     */
    private fun markFullyDrawn() {
        // Callbacks run while lock is held, in order, each only once, because the list is cleared
        // afterwards.
        synchronized(lock) {
            fullyDrawnReported = true
            for (i in onReportDrawnCallbacks.indices) {
                onReportDrawnCallbacks[i]()
            }
            onReportDrawnCallbacks.clear()
        }
    }

    fun isFullyDrawn() = synchronized(lock) { fullyDrawnReported }

    /**
     * Reports that we are fully drawn if we are not pending.
     */
    private fun reportIfNotPending() {
        synchronized(lock) {
            // Clear our pending callback since we are running right now.
            reportPosted = false
            // Report only when nothing is pending and it hasn't been reported yet.
            if (reportedLoadingCount == 0 && !fullyDrawnReported) {
                // reportFullyDrawn runs before the callbacks. Setting fullyDrawnReported keeps it
                // to a single call.
                reportFullyDrawn()
                markFullyDrawn()
            }
        }
    }
}
