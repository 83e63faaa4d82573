/*
 * Caches the initializer's result as a read-only delegate: the first getValue runs it with the
 * owner and property, and later calls return the stored result.
 */
package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyProperty<in T, out V>(val initializer: (thisRef: T, property: KProperty<*>) -> V) :
    ReadOnlyProperty<T, V> {
    var value: Any? = Uninitialized

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == Uninitialized) {
            value = initializer(thisRef, property)
        }
        @Suppress("UNCHECKED_CAST")
        return value as V
    }

    object Uninitialized
}
