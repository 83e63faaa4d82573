/*
 * Pairs a KClass with an untyped one-argument function.
 */
package unnamed

import kotlin.reflect.KClass

class TypeInitializer(
    @get:JvmName("getClazz")
    val clazz: KClass<*>,
    @get:JvmName("getInitializer")
    val initializer: Function1<*, *>
)
