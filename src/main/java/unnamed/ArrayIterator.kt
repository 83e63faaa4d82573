/*
 * Iterates an array in order, throwing NoSuchElementException past its end.
 */
package unnamed

internal class ArrayIterator(private val array: Array<out Any?>) : Iterator<Any?> {

    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): Any? {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so a failed call leaves the position unchanged.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
