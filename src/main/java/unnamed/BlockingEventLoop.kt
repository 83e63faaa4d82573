/*
 * Runs a coroutine by blocking its calling thread: awaitCompletion runs events from the optional
 * event loop and parks between them, and w unparks that thread when called from elsewhere.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine

private class BlockingEventLoop<T>(
    context: CoroutineContext,
    private val thread: Thread,
    private val eventLoop: EventLoop?
) : AbstractCoroutine<T>(context, true, true) {
    override fun g0(): Boolean = true

    override fun w(state: Any?) {
        // Only a call from another thread unparks; on the owner thread the loop is running, not
        // parked.
        if (Thread.currentThread() != thread) {
            TimeSourceHolder.current()
            LockSupport.unpark(thread)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun awaitCompletion(): T {
        TimeSourceHolder.current()
        try {
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    @Suppress("DEPRECATION")
                    if (Thread.interrupted()) throw InterruptedException().also { B(it) }
                    // With no event loop the park has no time limit, so the loop then resumes only
                    // through an unpark from w.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    if (f0()) break
                    TimeSourceHolder.current()
                    LockSupport.parkNanos(this, parkNanos)
                }
            } finally {
                // The use count is decremented even when an interrupt or an event throws.
                eventLoop?.decrementUseCount()
            }
        } finally {
            TimeSourceHolder.current()
        }
        val state = JobStates.unboxState(X())
        // process cancelled exception, if any
        (state as? CompletedExceptionally)?.let { throw it.cause }
        // process the final value
        return state as T
    }
}
