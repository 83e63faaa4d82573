package unnamed

import kotlinx.coroutines.flow.DistinctFlowImpl

/** Default key selector: the element itself is its key. */
val defaultKey: (Any?) -> Any? = { keyOf(it) }

/** Default equivalence check: plain equality. */
val defaultCompare: (Any?, Any?) -> Boolean = { old, new -> areEqual(old, new) }

fun areEqual(old: Any?, new: Any?): Boolean {
    return old == new
}

fun keyOf(value: Any?): Any? {
    return value
}

/**
 * Wraps this flow in a [DistinctFlowImpl] with [defaultKey] and [defaultCompare],
 * unless it is an [AlreadyDistinctFlow], which is returned as it is.
 */
fun <T> rxFlow<T>.distinct(): rxFlow<T> {
    return if (this !is AlreadyDistinctFlow<*>) {
        distinctUntilChanged(defaultKey, defaultCompare)
    } else {
        this
    }
}

/**
 * Wraps this flow in a [DistinctFlowImpl] with the given key selector and comparator,
 * reusing this flow if it already is one with the same selector and comparator.
 */
fun <T> rxFlow<T>.distinctUntilChanged(
    keySelector: (T) -> Any?,
    comparator: (Any?, Any?) -> Boolean
): rxFlow<T> {
    if (this is DistinctFlowImpl<*>) {
        // Identity, not equality: only the very same selector and comparator instances, such as
        // defaultKey and defaultCompare, let an existing wrapper be returned instead of nested
        // again.
        if (this.keySelector === keySelector && this.areEquivalent === comparator) return this
    }
    // Any other flow, or a mismatched pair, gets a new wrapper around it.
    return DistinctFlowImpl(this, keySelector, comparator)
}
