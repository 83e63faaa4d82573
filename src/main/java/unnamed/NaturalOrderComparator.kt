package unnamed

/**
 * Defines a natural sort order for [Comparable] objects.
 * Uses the [Comparable] implementation of their natural order.
 */
public object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)
    /**
     * Reversing returns ReverseComparator rather than wrapping this object.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = ReverseComparator
}
