/*
 * Builds flow operators on ChannelFlow, with subclasses supplying flowCollect to run the upstream
 * flow. When capacity is -3, collect skips the channel: it calls flowCollect directly if the
 * merged context equals the caller's, or runs upstream in the new context without dispatch if only
 * non-interceptor elements differ. Otherwise it falls back to ChannelFlow's channel-based
 * collection, and collectTo then feeds items into the producer scope.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import unnamed.Flow
import unnamed.FlowCollector
import unnamed.ProducerScope
import unnamed.SendingCollector
import unnamed.collectorInContext
import unnamed.newCoroutineContext
import unnamed.withContextUndispatched
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

@PublishedApi
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Runs the upstream flow and emits each result into collector.
     */
    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    // Changes collecting context upstream to the specified newContext, while collecting in the original context
    private suspend fun collectWithContextUndispatched(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) = withContextUndispatched(newContext, collectorInContext(collector, coroutineContext), block = { flowCollect(it) })

    override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == -3) {
            // Collect directly, without a channel, when only the context differs
            val collectContext = coroutineContext.newCoroutineContext(context)
            if (collectContext == coroutineContext) {
                return flowCollect(collector)
            }
            if (collectContext[ContinuationInterceptor] == coroutineContext[ContinuationInterceptor]) {
                return collectWithContextUndispatched(collector, collectContext)
            }
        }
        // Reached when capacity is not -3 or the interceptor differs.
        super.collect(collector) // general collection strategy
    }

    override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    override fun toString(): String =
        "$flow -> ${super.toString()}"
}
