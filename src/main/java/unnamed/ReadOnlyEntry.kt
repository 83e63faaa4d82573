/*
 * An immutable key-value pair that equals any Map.Entry with equal key and value, and hashes as
 * key hash XOR value hash.
 */
package unnamed

open class ReadOnlyEntry(override val key: Any?, override val value: Any?) : Map.Entry<Any?, Any?> {

    override fun equals(other: Any?): Boolean {
        val e = other as? Map.Entry<*, *>
        return e != null && e.key == key && e.value == value
    }

    override fun hashCode(): Int {
        return (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "$key=$value"
    }
}
