/*
 * Exposes a MapBuilderIterator as a mutable iterator of map entries, forwarding every call to that
 * delegate, which init builds from the builder and node iterators that refer back to this object.
 */
package unnamed

class MapEntryIterator(builder: MapBuilder?) : MutableIterator<Map.Entry<Any?, Any?>> {
    private val delegate: MapBuilderIterator<Map.Entry<Any?, Any?>>
    override operator fun next(): Map.Entry<Any?, Any?> {
        return delegate.next()
    }

    override fun hasNext(): Boolean {
        return delegate.hasNext()
    }

    override fun remove() {
        delegate.remove()
    }

    /**
     * Forwards both key and value to the delegate's setValue.
     */
    fun put(key: Any?, value: Any?) {
        delegate.setValue(key, value)
    }

    init {
        // Eight node iterators, each bound to this entry iterator.
        val ys: Array<NodeIterator> = Array(8) { EntryNodeIterator(this) }
        delegate = MapBuilderIterator(builder, ys)
    }
}
