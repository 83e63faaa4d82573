/*
 * Immutable record of a resumed continuation's result plus optional cancellation callbacks;
 * cancelCause marks it cancelled, and invokeHandlers passes each present handler with the cause to
 * the given continuation.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

data class CompletedContinuation(
    @JvmField val result: Any?,

    @JvmField val cancelHandler: kotlinx.coroutines.b? = null,

    @JvmField val onCancellation: ((cause: Throwable, value: Any?, context: CoroutineContext) -> Unit)? = null,

    @JvmField val idempotentResume: Any? = null,

    @JvmField val cancelCause: Throwable? = null
) {
    fun isCancelled(): Boolean = cancelCause != null

    fun invokeHandlers(cont: kotlinx.coroutines.c<*>, cause: Throwable) {

        cancelHandler?.let { cont.m(it, cause) }
        onCancellation?.let { cont.o(it, cause, result) }
    }
}
