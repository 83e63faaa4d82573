/*
 * Wraps a Throwable with a handled flag that can only go from unset to set. markHandled does
 * compareAndSet on the volatile int, so among concurrent callers only one gets true.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class HandledFailure(@JvmField val cause: Throwable, handled: Boolean = false) {
    @Volatile
    private var `_handled$volatile` = if (handled) 1 else 0

    public val isHandled: Boolean get() = handledUpdater.get(this) != 0

    public fun markHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    override fun toString(): String = "${this::class.java.simpleName}[$cause]"

    private companion object {
        val handledUpdater =
            AtomicIntegerFieldUpdater.newUpdater(HandledFailure::class.java, "_handled\$volatile")
    }
}
