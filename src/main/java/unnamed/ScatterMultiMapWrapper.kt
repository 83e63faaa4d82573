/*
 * Treats an ObjectHashMap as a multimap through an inline value class. A key holds one value
 * directly, or a mutable list once a second value arrives. pop hands values out in insertion order
 * and drops the key when its last value is taken.
 */
package unnamed

@JvmInline
value class ScatterMultiMapWrapper(private val map: ObjectHashMap<Any, Any?>) {

    fun pop(key: Any): Any? {
        val fastPathValue = map.get(key)
        // A key stored with a null value reads as absent. pop then returns null and leaves that
        // entry in place.
        if (fastPathValue != null) {
            val value = if (fastPathValue is MutableList<*>) {
                val list = fastPathValue as MutableList<Any?>
                val popValue = list.removeAt(0)
                if (list.isEmpty()) {
                    map.remove(key)
                }
                popValue
            } else {
                map.remove(key)
                fastPathValue
            }
            return value
        }

        return null
    }

    // several values under one key are kept together in a mutable list
    fun put(key: Any, value: Any?) {
        // A negative index means the key is absent, and its bitwise inverse is the free slot where
        // the key and value are written.
        val index = map.findIndex(key)
        val insertion = index < 0
        val fastPathValue = if (insertion) null else map.values[index]
        // Example: put(k, a) stores a, put(k, b) stores the list [a, b], and put(k, c) appends to
        // give [a, b, c]. A following pop(k) returns a.
        val newValue = if (fastPathValue != null) {
            if (fastPathValue is MutableList<*>) {
                (fastPathValue as MutableList<Any?>).add(value)
                fastPathValue
            } else {
                ListUtils.mutableListOf(fastPathValue, value)
            }
        } else {
            value
        }

        if (insertion) {
            map.keys[index.inv()] = key
            map.values[index.inv()] = newValue
        } else {
            map.values[index] = newValue
        }
    }

    override fun toString(): String {
        return "MutableScatterMultiMap(map=${map})"
    }
}
