package unnamed

/**
 * [CreationExtras] implementation that supports mutation of extras
 *
 * @param initialExtras Initial extras of this [MutableCreationExtras]
 */
class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {

    /**
     * Copies initialExtras into this map once; later changes to either map do not affect the
     * other.
     */
    init {
        map.putAll(initialExtras.map)
    }

    override fun <T : Any?> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * Sets a typed extra [t] associated with the given [key].
     */
    operator fun <T> set(key: Key<T>, t: T) {
        // Setting a key that already exists replaces its earlier value.
        map[key] = t
    }
}
