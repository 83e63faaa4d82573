/*
 * Walks the slots of a parent SlotGroup and wraps each one as a SlotNode. A GroupValueSource
 * becomes a SlotGroupIterable, and a SlotGroup becomes a GroupNode that carries its position. Any
 * other item is passed to b.s with a message.
 */
package unnamed

import androidx.compose.runtime.k

class SlotTableIterator2(
        private val reader : k,
        private val groupLevel : Int,
        var parent : SlotGroup,
        private val parentIndex: AbstractPlaceholder
) : Iterator<SlotNode> {
    private var index = 0
    private val version = reader.H()


    override operator fun next(): SlotNode {
        val slots = parent.slots()
        val item = if (slots != null) slots[index++] else null
        return if (item is GroupValueSource) {
            SlotGroupIterable(reader, item.value(), version)
        } else if (item is SlotGroup) {
            // index was already advanced, so index - 1 is this item's position within the parent's
            // slots.
            GroupNode(reader, groupLevel, item, NodeWithCount(parentIndex, index - 1))
        } else {
            androidx.compose.runtime.b.s("Unexpected group information structure")
        }
    }

    override operator fun hasNext(): Boolean {
        val slots = parent.slots()
        // A parent with null slots has no children.
        return slots != null  && index < slots.size
    }
}
