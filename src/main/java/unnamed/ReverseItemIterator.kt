/*
 * Yields the collection's items from index 0 up; with size 3 it returns items 0, 1, 2.
 */
package unnamed

class ReverseItemIterator(val collection: IndexedCollection) : Iterator<IndexedCollection> {
    private var index = collection.size()

    override fun hasNext(): Boolean = index > 0

    override fun next(): IndexedCollection = collection.getItem(collection.size() - index--)
}
