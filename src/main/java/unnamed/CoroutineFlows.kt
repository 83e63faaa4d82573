/*
 * Helpers that run flow collection in a given context without dispatching. wrapUndispatched leaves
 * SharedFlowType and StateFlowType collectors as they are and wraps every other one in an
 * UndispatchedContextCollector. startUndispatched puts the context's thread elements in place,
 * starts the block on the current thread and puts the previous elements back before returning.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UndispatchedContextCollector

// these collectors are returned unchanged; any other one is wrapped with the given context
internal fun <T> wrapUndispatched(flow: FlowCollector<T>, context: CoroutineContext): FlowCollector<T> =
    when (flow) {
        is SharedFlowType<*> -> flow
        is StateFlowType<*> -> flow
        else -> UndispatchedContextCollector(flow, context)
    }

internal fun <T> FlowCollector<T>.toUndispatched(context: CoroutineContext) = wrapUndispatched(this, context)

internal suspend fun <T> startUndispatched(
    context: CoroutineContext,
    value: T,
    contextHelper: Any? = ThreadContextHelper.contextElements(context),
    block: suspend (T) -> Unit
): Unit = suspendCoroutineUninterceptedOrReturn { uCont ->
    val prevValue = ThreadContextHelper.updateContext(context, contextHelper)
    try {
        // The block's immediate result, or the suspended marker, is what
        // suspendCoroutineUninterceptedOrReturn returns to the caller.
        val undispatchedCompletion = ContinuationWrapper(uCont, context)
        // runs the block in the current thread, without dispatching
        block.startCoroutineUninterceptedOrReturn(value, undispatchedCompletion)
    } finally {
        // Runs on the calling thread both when the block finishes and when it suspends or throws.
        ThreadContextHelper.restoreContext(context, prevValue)
    }
}
