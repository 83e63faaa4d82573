package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Bundles a fixed context as a scope so it can be used with try-with-resources or use { }.
 */
class CoroutineScopeHolder(
    private val context: CoroutineContext,
) : AutoCloseable,
    CoroutineScope {

    override val coroutineContext: CoroutineContext get() = context

    /**
     * Closing cancels every coroutine in this context, not only ones started through this holder.
     */
    override fun close() {
        CoroutineScopes.cancel(coroutineContext)
    }
}
