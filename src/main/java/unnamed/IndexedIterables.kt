package unnamed

/**
 * Despite the name, items come in ascending index order, from 0 to size-1.
 */
fun IndexedCollection.reversedItems(): Iterable<IndexedCollection> {
    return Iterable {
        ReverseItemIterator(this@reversedItems)
    }
}


/**
 * Iterable which goes through all [String] name elements from the collection in order.
 */
fun IndexedCollection.reversedNames(): Iterable<String> {
    return Iterable {
        ReverseNameIterator(this@reversedNames)
    }
}
