/*
 * Singleton equality policy that treats two values as equal when == holds.
 */
package unnamed

object StructuralEqualityPolicy : dS0<Any?> {
    override fun a(a: Any?, b: Any?) = a == b
    override fun toString() = "StructuralEqualityPolicy"
}
