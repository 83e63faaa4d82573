/*
 * An appendable object list that grows its backing array by half again when it is full.
 */
package unnamed

import androidx.collection.ObjectList
import kotlin.math.max

class HitNodeList<E>(initialCapacity: Int = 16) : ObjectList<E>(initialCapacity) {
    fun add(element: E): Boolean {
        ensureCapacity(_size + 1)
        content[_size] = element
        _size += 1
        return true
    }

    fun ensureCapacity(capacity: Int) {
        val oldContent = content
        if (oldContent.size < capacity) {
            // Example: with 16 slots full, adding needs 17, so the array grows to max(17, 24) =
            // 24.
            content = oldContent.copyOf(max(capacity, oldContent.size * 3 / 2))
        }
    }
}
