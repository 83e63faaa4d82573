/*
 * Supplies int-keyed maps: one shared zero-capacity map returned through an unchecked cast for any
 * value type, plus factories that build fresh mutable maps.
 */
package unnamed

import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap

@JvmField
val EMPTY_MAP = MutableIntObjectMap<Any?>(0)

@Suppress("UNCHECKED_CAST")
fun <V> emptyIntObjectMap(): IntObjectMap<V> {
    return EMPTY_MAP as IntObjectMap<V>
}

fun <V> createIntObjectMap(): MutableIntObjectMap<V> {
    return MutableIntObjectMap()
}

/** Returns a new [MutableIntObjectMap] holding the three given entries. */
fun <V> intObjectMapOf(
    key1: Int, value1: V,
    key2: Int, value2: V,
    key3: Int, value3: V
): MutableIntObjectMap<V> =
    createIntObjectMap<V>().apply {
        // Entries are set in order, so a repeated key keeps the value given last.
        this[key1] = value1
        this[key2] = value2
        this[key3] = value3
    }
