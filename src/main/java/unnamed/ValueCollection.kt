/*
 * A live mutable view of a BackingMap's values: size, contains, clear and iteration go straight to
 * the map, while add always throws.
 */
package unnamed

class ValueCollection(val values: BackingMap) : AbstractMutableCollection<Any?>() {

    override val size: Int get() = values.size

    override fun add(element: Any?): Boolean = throw UnsupportedOperationException()

    override fun clear() = values.clear()

    override fun contains(element: Any?): Boolean = values.containsValue(element)
    override fun iterator(): MutableIterator<Any?> = BackingMapValuesIterator(values)
}
