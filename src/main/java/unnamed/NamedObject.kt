/*
 * Two singleton cases whose string form is their simple class name, which also drives hashing.
 */
package unnamed

sealed class NamedObject {
    open override fun hashCode() = toString().hashCode()

    override fun toString(): String = this::class.simpleName!!

    object Empty : NamedObject()
    object Default : NamedObject()
}
