/*
 * Yields names from index 0 up; with size 3, names 0, 1, 2.
 */
package unnamed

class ReverseNameIterator(val collection: IndexedCollection) : Iterator<String> {
    private var index = collection.size()

    override fun hasNext(): Boolean = index > 0

    override fun next(): String = collection.getName(collection.size() - index--)
}
