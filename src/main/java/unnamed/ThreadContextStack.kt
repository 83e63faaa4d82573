/*
 * Records ThreadContextElements with saved values in parallel arrays; push fills them in order,
 * and restore walks them backward.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

private class ThreadContextStack(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    @JvmField
    val values = arrayOfNulls<Any?>(size)

    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)

    private var index = 0

    fun push(element: ThreadContextElement<*>, value: Any?) {
        values[index] = value
        @Suppress("UNCHECKED_CAST")
        elements[index++] = element as ThreadContextElement<Any?>
    }

    // Restores in reverse order of pushing
    fun restore(context: CoroutineContext) {
        // Walks the full array, so every slot must have been pushed before restore, or the !!
        // throws.
        for (i in elements.indices.reversed()) {
            elements[i]!!.restoreThreadContext(context, values[i])
        }
    }
}
