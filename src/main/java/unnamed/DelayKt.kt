/*
 * Suspends a coroutine by handing its continuation to a DelayScheduler taken from the context's
 * interceptor, or to DefaultDelayProvider when the interceptor is not one.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Delays coroutine for a given time without blocking a thread and resumes it after a specified time.
 *
 * This suspending function is cancellable.
 *
 * @param timeMillis time in milliseconds.
 */
suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0) return // don't delay
    return suspendCancellableCoroutine { cont: kotlinx.coroutines.CancellableContinuation<Unit> ->
        if (timeMillis < Long.MAX_VALUE) {
            cont.context.findDelayProvider.scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}
// --------------- implementation details ---------------
val CoroutineContext.findDelayProvider: DelayScheduler
    get() = get(ContinuationInterceptor) as? DelayScheduler ?: DefaultDelayProvider.get()
