/*
 * Represents a generic array type over an element type, named as that type's string plus "[]".
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import kotlin.reflect.typeToString

class GenericArrayTypeImpl(
    private val elementType: Type
) : GenericArrayType, Type {
    override fun getGenericComponentType(): Type = elementType
    override fun getTypeName(): String = typeToString(elementType) + "[]"
    /**
     * Equality and hash depend only on the component type.
     */
    override fun equals(other: Any?): Boolean =
        other is GenericArrayType && genericComponentType == other.genericComponentType
    override fun hashCode(): Int = genericComponentType.hashCode()
    override fun toString(): String = typeName
}
