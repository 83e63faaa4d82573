/*
 * Gives closable context elements their own coroutine context key. Looking one up in a context
 * finds an element stored under the ContextElement key, but only when it is a
 * ClosableContextElement.
 */
package unnamed

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey

abstract class ClosableContextElement : ContextElement(), Closeable ,AutoCloseable {
    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<ContextElement, ClosableContextElement>(
        ContextElement,
        { it as? ClosableContextElement }
    )
}
