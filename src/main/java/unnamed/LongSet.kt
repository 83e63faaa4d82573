/*
 * A growable array of distinct longs in insertion order, searched linearly. count is the logical
 * size; slots past it hold stale values. contains and remove compare the raw stored longs, while
 * get returns them decoded by TimeValueCodec.
 */
package unnamed

class LongSet {
    private var values = LongArray(2)
    private var count = 0
    fun addIfAbsent(value: Long): Boolean {
        if (! contains(value)) {
            insertAt(count, value)
            return true
        }
        return false
    }

    fun offer(value: Long) = addIfAbsent(value)

    /**
     * Only resets count; the array keeps its size and old values.
     */
    fun clear() { count = 0 }

    fun contains(value: Long): Boolean = (0 until count).any { values[it] == value }

    operator fun get(index: Int) = TimeValueCodec.decode(values[index])

    fun size() = count

    fun isEmpty() = count == 0

    fun remove(value: Long): Boolean {
        for (index in 0 until count)
            // This compares against the raw stored long, the same way contains does.
            if (value == values[index]) {
                removeAt(index)
                return true
            }
        return false
    }

    fun removeValue(value: Long): Boolean = remove(value)

    fun removeAt(index: Int): Boolean {
        if (index < count) {
            // Shifts later entries left by one; with count 3 and index 0, slots 1 and 2 move to 0
            // and 1 and count becomes 2.
            for (i in index..count - 2)
                values[i] = values[i + 1]
            --count
            return true
        }
        return false
    }

    /**
     * Overwrites the slot rather than shifting; an index at or past count raises count to index +
     * 1.
     */
    fun insertAt(index: Int, value: Long) {
        if (index >= values.size)
            // Grows to at least double: with size 2 and index 2, the array becomes max(3, 4) = 4
            // long.
            values = values.copyOf(maxOf(index + 1, values.size * 2))
        values[index] = value
        if (index >= count) count = index + 1
    }


}
