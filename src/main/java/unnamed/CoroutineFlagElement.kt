/*
 * Declares a base coroutine context element with a mutable isActive flag.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class CoroutineFlagElement protected constructor() :
    AbstractCoroutineContextElement(Key) {
    /**
     * Every subclass shares this single key, so a context holds at most one such element.
     */
    companion object Key : CoroutineContext.Key<CoroutineFlagElement>

    var isActive: Boolean = false
}
