/*
 * Adds iteration to SparseArrayCompat: iterator yields values and indexedIterator yields keys,
 * each walking storage positions from 0 up to size().
 */
package unnamed

import androidx.collection.SparseArrayCompat

/**
 * Returns an [Iterator] over the elements of this object.
 */
public operator fun <T> SparseArrayCompat<T>.iterator(): Iterator<T> {


    class Iterator : kotlin.collections.Iterator<T> {
      var index = 0

        override fun hasNext(): Boolean = index < size()

        /**
         * Reads position index and then advances it, so the first call returns valueAt(0).
         */
        override fun next(): T = valueAt(index++)
    }

    return Iterator()
}




/**
 * Returns an [IntIterator]
 */
public fun <T> SparseArrayCompat<T>.indexedIterator(): IntIterator {
    return object : IntIterator() {
        var index = 0

        override fun nextInt(): Int = keyAt(index++)

        override fun hasNext(): Boolean = index < size()
    }
}
