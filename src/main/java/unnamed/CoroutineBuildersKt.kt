/*
 * Defines launch, async and withContext as scope builders. launch and async merge the given
 * context into the scope's context and pick a lazy or an eager coroutine object from the start
 * mode. They start it and return it as a Job or a Deferred. withContext suspends the caller and
 * compares the merged context with the caller's to choose its path. An identical context runs the
 * block in place, and a matching dispatcher runs it undispatched with the thread context swapped.
 * A different dispatcher dispatches the block and waits for its result.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DispatchedCoroutine

public fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val newContext = newCoroutineContext(context)
    // A lazy coroutine keeps the block so that it can run later on its first start. An eager one
    // is created active and receives the block only through start.
    val coroutine = if (start.isLazy) LazyStandaloneCoroutine(newContext, block) else StandaloneCoroutine(newContext, active = true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

public fun <T> CoroutineScope.async(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    val newContext = newCoroutineContext(context)
    val coroutine = if (start.isLazy) LazyDeferredCoroutine<T>(newContext, block) else DeferredCoroutine<T>(newContext, active = true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

public suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    return suspendCoroutineUninterceptedOrReturn sb@ { uCont ->
        val oldContext = uCont.context
        val newContext = oldContext.newCoroutineContext(context) // compose a new context
        newContext.checkCompletion()
        // always check for cancellation
        if (newContext === oldContext) {
            // No change to context -- execute w/o extra context changes
            val coroutine = ScopeCoroutine(newContext, uCont)
            coroutine.startUndispatchedOrReturn(coroutine, block)
        } else {
            // Here only elements other than the dispatcher changed. The block therefore starts on
            // the current thread, with thread-local context installed for its first run and
            // restored afterwards.
            if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
                val coroutine = UndispatchedCoroutine(newContext, uCont)
                val context = coroutine.context
                val oldValue = ThreadContextHelper.updateThreadContext(context, null)
                try {
                    return@sb coroutine.startUndispatchedOrReturn(coroutine, block)
                } finally {
                    ThreadContextHelper.restoreThreadContext(context, oldValue)
                }
            } else {
                val coroutine = DispatchedCoroutine(newContext, uCont)
                block.startCoroutineCancellable(coroutine, coroutine)
                // If the block has not finished yet, the caller suspends until the dispatched
                // coroutine resumes it.
                return@sb coroutine.getResult()
            }
        }
    }
}
