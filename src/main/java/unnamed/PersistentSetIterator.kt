/*
 * Walks the keys of a set stored as a map from each key to a LinkedPair whose second part names
 * the next key. It starts at the given key and stops after map.size elements.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentSetIterator(
    nextKey: Any?, private val map: Map<Any?, Any?>
) : Iterator<Any?> {
    var nextKey = nextKey
        private set
    var index = 0

    private fun checkHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    /**
     * Ends by counting elements rather than by checking nextKey, so the last link's second part is
     * never read as a key.
     */
    override fun hasNext() = index < map.size

    override fun next(): Any? {
        checkHasNext()
        val current = nextKey
        index++
        val nextPair = map[current] ?: throw ConcurrentModificationException(
            "Hash code of an element ($current) has changed after it was added to the persistent set."
        )
        nextKey = (nextPair as LinkedPair).getSecond()
        return current
    }

}
