/*
 * Combines two values into one key that equals another when both parts are equal. Enum parts hash
 * by ordinal instead of hashCode, so the combined hash does not depend on identity hashes.
 */
package unnamed

class JoinedKey(
    private val left: Any?,
    private val right: Any?
) {
    private fun Any?.keyHash(): Int = when (this) {
        is Enum<*> -> ordinal
        else -> hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinedKey) return false

        if (left != other.left) return false
        if (right != other.right) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.keyHash()
        result = 31 * result + right.keyHash()
        return result
    }

    override fun toString(): String {
        return "JoinedKey(left=$left, right=$right)"
    }
}
