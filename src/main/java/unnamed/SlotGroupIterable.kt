package unnamed

import java.util.ConcurrentModificationException

/**
 * Iterates over the child groups of the group at [start] in a slot table.
 */
internal class SlotGroupIterable(
    private val slotTable: androidx.compose.runtime.k,
    private val start: Int,
    private val expectedModCount: Int
) : SlotNode, Iterable<Any?> {
    /**
     * Throws when the table's H() no longer matches the count captured at creation.
     */
    private fun checkModCount() {
        if (slotTable.H() != expectedModCount) throw ConcurrentModificationException()
    }
    override fun iterator(): Iterator<Any?> {
        checkModCount()
        slotTable.O(start)
        // Children follow the group itself; with start 3 and group size 4 the bounds are 4 and 7.
        val startIndex = start + 1
        val size = start + groupSize(slotTable.A(), start)
        return SlotTableIterator(slotTable, startIndex, size)
    }
}
