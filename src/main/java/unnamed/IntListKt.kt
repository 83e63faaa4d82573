package unnamed

import androidx.collection.IntList
import androidx.collection.MutableIntList

/**
 * Shared empty list with capacity 0.
 */
@JvmField
val EMPTY: IntList = MutableIntList(0)

/**
 * Returns a new [IntList] with the given elements.
 */
fun intListOf(vararg elements: Int): IntList {
    // Capacity is preset to the number of elements.
    val result = MutableIntList(elements.size)
    result.addAll(elements)
    return result
}
