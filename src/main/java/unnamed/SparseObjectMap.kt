/*
 * Wraps an Android SparseArray that maps Int keys to objects, and get returns null for absent
 * keys.
 */
package unnamed

import android.util.SparseArray

class SparseObjectMap(private val array: SparseArray<Any>) {
    constructor(size: Int = 10) : this(SparseArray(size))

    fun get(key: Int): Any? {
        return array[key]
    }

    fun put(key: Int, value: Any?) {
        array.put(key, value)
    }
}
