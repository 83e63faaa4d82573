/*
 * Looks up a key and throws NoSuchElementException when it is absent; a DefaultingMap supplies its
 * own fallback instead.
 */
package unnamed

object MapUtils2 {
    @JvmStatic
    fun <K,V> getOrFail(map: Map<K, V>, key: K): V {
        if (map is DefaultingMap<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return (map as DefaultingMap<K, V>).getOrImplicitDefault(key)
        }
        val value = map[key]
        // A null value counts as present when containsKey is true, so stored nulls are returned.
        if (value == null && !map.containsKey(key)) {
            throw NoSuchElementException("Key $key is missing in the map.")
        }
        @Suppress("UNCHECKED_CAST")
        return value as V
    }
}
