/*
 * Wraps a SimpleType delegate; Z0 always returns false, and j1 wraps the given delegate in this
 * same class.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class NotNullSimpleType(delegate: SimpleType) : DelegatingSimpleTypeImpl(delegate) {

    override fun Z0() = false

    override fun j1(delegate: SimpleType) = NotNullSimpleType(delegate)
}
