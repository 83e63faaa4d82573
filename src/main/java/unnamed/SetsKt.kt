package unnamed

/**
 * Returns a set containing all elements of the original set except the elements contained in the given [elements] collection.
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
    val other = elements.convertToListIfNotCollection()
    // An empty argument still returns a copy, so the result is never the receiver itself.
    if (other.isEmpty())
        return this.toSet()
    if (other is Set)
        // A Set argument gives direct membership checks, so filtering keeps the receiver's order
        // while dropping matches.
        return this.filterNotTo(LinkedHashSet<T>()) { it in other }
    val result = LinkedHashSet<T>(this)
    result.removeAll(other)
    return result
}

/**
 * Returns a set containing all elements of the original set without the first occurrence of the given [element].
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.minus(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size))
    var removed = false
    // A set holds each element once, so the flag only skips later comparisons. Filtering keeps the
    // original order.
    return this.filterTo(result) { if (!removed && it == element) { removed = true; false } else true }
}

/**
 * Returns a set containing all elements of the original set followed by the given [elements].
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
    // When both sizes are known they are summed, e.g. 3 and 4 give 7. An iterable of unknown size
    // assumes doubling.
    val result = LinkedHashSet<T>(mapCapacity(elements.collectionSizeOrNull()?.let { this.size + it } ?: this.size * 2))
    result.addAll(this)
    result.addAll(elements)
    return result
}
/**
 * Returns a set containing all elements of the original set and then the given [element] if
 * it is not already in the set.
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.plus(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}
