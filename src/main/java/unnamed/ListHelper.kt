/*
 * Sorts the list in place in natural order when it is a MutableList, and otherwise does nothing.
 */
package unnamed

/** Sorting of option lists in place. */
object ListHelper {
    fun <T : Comparable<T>> sort(list: List<T>) {
        if (list is MutableList<T>) list.sort()
    }
}
