/*
 * A channel segment storing, for each of SEGMENT_SIZE cells, an element and a state side by side
 * in one atomic array. Accessors map a cell index i to array slots 2i and 2i+1, and state changes
 * go through compare-and-set or get-and-set. When a waiter is cancelled, its cell is moved to an
 * interrupted state and its element is cleared; for senders, the channel's undelivered-element
 * handler is then called.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BUFFERED
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.channels.DONE_RCV
import kotlinx.coroutines.channels.INTERRUPTED_RCV
import kotlinx.coroutines.channels.INTERRUPTED_SEND
import kotlinx.coroutines.channels.RESUMING_BY_EB
import kotlinx.coroutines.channels.RESUMING_BY_RCV
import kotlinx.coroutines.channels.SEGMENT_SIZE

internal class ChannelSegment(
    id: Long,
    prev: ChannelSegment?,
    private val channel: BufferedChannel<Any?>?,
    startFrom: Int
) : BaseSegment(id, prev, startFrom) {
    private val stateArray = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2)

    /**
     * Throws if the segment was built without a channel.
     */
    fun getChannel(): BufferedChannel<Any?> = channel!!

    override fun getNumberOfSlots(): Int = SEGMENT_SIZE

    override fun onCancellationImpl(index: Int, cause: Throwable?, context: CoroutineContext) {
        // Senders pass their slot index shifted by SEGMENT_SIZE
        val isSender = index >= SEGMENT_SIZE
        // A shifted index of SEGMENT_SIZE + 3 means sender cell 3.
        val slot = if (isSender) index - SEGMENT_SIZE else index
        // Read before the loop so the element can still be passed to the undelivered handler after
        // the cell is cleared.
        val element = getElement(slot)
        while (true) {
            val cellState: Any? = getState(slot)
            // Resuming states are transient and cause a retry; done, buffered and closed cells
            // need no cleanup; any other state is an error.
            when {
                (cellState is SenderWaiter || cellState is ReceiverWaiter) -> {
                    // If the CAS loses a race, the loop rereads the state and handles whatever it
                    // became.
                    if (casState(slot, cellState, if (isSender) INTERRUPTED_SEND else INTERRUPTED_RCV)) {
                        clearElement(slot)
                        // Receivers pass true, which adds the channel call with the cell's global
                        // index.
                        cleanSlot(slot, !isSender)
                        if (isSender)
                            getChannel().onUndeliveredElement?.callUndeliveredElement(element, context)
                        return
                    }
                }
                (cellState === INTERRUPTED_SEND) ||
                        (cellState === INTERRUPTED_RCV) -> {
                    clearElement(slot)
                    if (isSender)
                        getChannel().onUndeliveredElement?.callUndeliveredElement(element, context)
                    return
                }
                (cellState === RESUMING_BY_EB) ||
                        (cellState === RESUMING_BY_RCV) -> continue
                (cellState === DONE_RCV) ||
                        (cellState === BUFFERED) -> return
                (cellState === CHANNEL_CLOSED) -> return
                else -> error("unexpected state: $cellState")
            }
        }
    }

    fun getElement(index: Int): Any? {
        return getArray()[index * 2]
    }

    fun getState(index: Int): Any? {
        return getArray()[index * 2 + 1]
    }

    fun setElementValue(index: Int, value: Any?) {
        setElement(index, value)
    }

    fun casState(index: Int, from: Any?, to: Any?): Boolean =
        getArray().compareAndSet(index * 2 + 1, from, to)

    fun cleanSlot(index: Int, replaceWithRESUMED: Boolean) {
        if (replaceWithRESUMED) {
            // Global cell index: segment id 2 and index 5 give 2 * SEGMENT_SIZE + 5.
            getChannel().c1(id * SEGMENT_SIZE + index)
        }

        cleanSlot()
    }

    fun setElement(index: Int, value: Any?) {
        getArray().set(index * 2, value)
    }

    fun setState(index: Int, value: Any?) {
        getArray().set(index * 2 + 1, value)
    }

    fun takeElement(index: Int): Any? {
        return getElement(index).also { clearElement(index) }
    }

    fun getAndSetState(index: Int, value: Any?): Any? =
        getArray().getAndSet(index * 2 + 1, value)

    fun getArray(): AtomicReferenceArray<Any?> = stateArray

    fun clearElement(index: Int) {
        setElement(index, null)
    }
}
