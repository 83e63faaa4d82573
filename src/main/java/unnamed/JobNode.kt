/*
 * Base for entries in a JobSupport's lock-free node list; each node is itself an active incomplete
 * state with no parent list, and disposing it asks its job to remove it.
 */
package unnamed

import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * An entry in the linked list of [JobSupport] state.
 */
abstract class JobNode : LockFreeLinkedListNode(), Disposable, IncompleteState {
    /**
     * Must be assigned before dispose or toString runs, or lateinit access throws.
     */
    lateinit var job: JobSupport

    override fun dispose() = job.removeNode(this)
    abstract fun onJobCancelled(cause: Throwable?)

    override fun isActive(): Boolean = true
    override fun getParentList(): JobNodeList? = null

    override fun toString(): String =
        "${DebugStrings.classSimpleName(this)}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
    abstract fun isInternal(): Boolean
}
