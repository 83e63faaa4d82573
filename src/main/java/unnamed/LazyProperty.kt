package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyProperty(val initializer: (thisRef: Any?, property: KProperty<*>) -> Any?) :
    ReadOnlyProperty<Any?, Any?> {
    /**
     * A null result is cached too, because the sentinel, not null, marks the unset state.
     */
    var value: Any? = Uninitialized

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        if (value == Uninitialized) {
            value = initializer(thisRef, property)
        }
        return value
    }

    object Uninitialized
}
