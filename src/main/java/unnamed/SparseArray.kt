/*
 * Helpers over TS0 that share one private marker object, which flags removed slots.
 */
package unnamed

private val removedMarker = Any()

fun getRemovedMarker(): Any? {
    return removedMarker
}

fun TS0<*>.compact() {
    compactArray()
}

fun TS0<*>.getValueAt(key: Int): Any? {
    // A negative index means the key is absent; a slot holding the marker also reads as null.
    val index: Int = Or.a(e, w, key)
    if (index >= 0) {
        val p: Any? = v[index]
        return if (p === removedMarker) null else p
    }
    return null
}

/**
 * Slides every non-marker slot left, keeping order, then clears c and sets w to the survivor
 * count. With w = 4 and values [a, M, b, M], a and b end at slots 0 and 1, and w becomes 2.
 */
internal fun TS0<*>.compactArray() {
    val keys: IntArray = e
    val vals: Array<Any?> = v
    val size: Int = w
    var dest = 0
    for (i in 0 until size) {
        val p: Any? = vals[i]
        if (p !== removedMarker) {
            if (i != dest) {
                // Only set key/val if necessary
                keys[dest] = keys[i]
                vals[dest] = p
                vals[i] = null // Allow old value to be GC'd
            }
            dest++
        }
    }

    c = false
    w = dest
}
