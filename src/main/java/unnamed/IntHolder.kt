/*
 * Mutable integer box; toString shows the value and the hash code in hex.
 */
package unnamed

class IntHolder(var value: Int = 0) {
    override fun toString(): String = "IntRef(element = $value)@${hashCode().toString(16)}"
}
