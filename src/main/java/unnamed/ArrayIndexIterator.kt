package unnamed

/**
 * An abstract iterator on arrays that can easily support [MutableIterator]s.
 *
 * @param size the number of elements in the collection underlying the iterator.
 */
internal abstract class ArrayIndexIterator  (
    protected var size: Int
) : MutableIterator<Any?> {

    /** The index of the next element to be returned. */
    private var index = 0
    /** True if we can remove. */
    private var canRemove = false

    /**
     * Elements at index and beyond have not been returned yet; size is the upper bound.
     */
    override fun hasNext(): Boolean = index < size

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return get(index++).also { canRemove = true }
    }

    override fun remove() {
        check(canRemove) { "Call next() before removing an element." }

        // Step back to the element just returned, so the next call to next() returns the element
        // that shifts into its slot.
        index--
        removeAt(index)
        // Shrinking size keeps hasNext() in step with the shortened collection.
        size--
        canRemove = false
    }

    protected abstract fun get(index: Int): Any?

    internal abstract fun removeAt(index: Int)
}
