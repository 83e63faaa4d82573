/*
 * Tracks collector slots: allocateSlot hands one out and freeSlot returns it, and both update the
 * collector count and an optional subscription count. The slot array and the counters change only
 * inside synchronized(this). Subscription adjustments and continuation resumes run after the lock
 * is released. Subclasses supply slot creation and typed arrays.
 */
package unnamed

internal abstract class SharedFlowBase {
    internal abstract fun createSlot(): SlotBase

    internal abstract fun createSlotArray(size: Int): Array<SlotBase?>

    private var slots: Array<SlotBase?>? = null
    private var nCollectors = 0
    private var replayIndex = 0

    fun allocateSlot(): SlotBase {
        val subscriptionCount: SubscriptionCount?
        val slot = synchronized(this) {
            var curSlots = slots
            if (curSlots == null) {
                curSlots = createSlotArray(2)
                slots = curSlots
            }

            // Keeps capacity above nCollectors before the search. For example, with 2 collectors
            // and size 2, copyOf(4) keeps both slots and adds two null entries.
            if (nCollectors >= curSlots.size) {
                val copied = curSlots.copyOf(2 * curSlots.size)
                slots = copied;
                curSlots = copied
            }

            // search from replayIndex, wrapping around, until a slot can be allocated
            var i = replayIndex
            var curSlot: SlotBase
            // Null entries get a new slot on demand. The index wraps to 0 past the end, so taking
            // index 3 of 4 leaves replayIndex at 0 for the next search.
            do {
                curSlot = curSlots[i]
                    ?: createSlot().also { curSlots[i] = it }

                i++
                if (i >= curSlots.size) i = 0
            } while (!curSlot.allocate(this))
            replayIndex = i
            nCollectors++
            subscriptionCount = this.subscriptionCount
            curSlot
        }
        // Adjusted outside the lock, using the reference captured inside it.
        subscriptionCount?.adjust(1)
        return slot
    }

    private var subscriptionCount: SubscriptionCount? = null

    /**
     * Created on first request and seeded with the current collector count, so later adjust calls
     * keep it in step.
     */
    fun getSubscriptionCount(): CountState = synchronized(this) {
        subscriptionCount
            ?: SubscriptionCount(nCollectors).also { subscriptionCount = it }
    }

    fun freeSlot(slot: SlotBase) {
        val subscriptionCount: SubscriptionCount?
        val resumes = synchronized(this) {
            nCollectors--
            subscriptionCount = this.subscriptionCount
            // With no collectors left, the next search starts again at index 0.
            if (nCollectors == 0) replayIndex = 0
            val t = slot.free(this)

            t
        }

        // Resumes the continuations returned by slot.free outside the lock; null entries are
        // skipped.
        for (resume in resumes) resume?.resumeWith(Result.success(Unit))

        subscriptionCount?.adjust(-1)
    }

    val collectors: Int get() = nCollectors

    val slotArray: Array<SlotBase?>? get() = slots
}
