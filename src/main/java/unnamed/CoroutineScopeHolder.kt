/*
 * Exposes a supplied coroutine context as a closeable scope; closing it cancels the context's job
 * and every coroutine launched under it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CoroutineScopeHolder(
    private val context: CoroutineContext,
) : AutoCloseable,
    CoroutineScope {

    override val coroutineContext: CoroutineContext get() = context

    override fun close() {
        coroutineContext.cancel()
    }
}
