/*
 * Holds a mutable record that links a group id to an optional user id under its own numeric id.
 * Equality and hashing cover all three fields, so equal records collapse in hash-based
 * collections.
 */
package unnamed

class CarGroupFilterEntity(
    var id: Int = 0,

    var groupId: Int,

    var userId: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarGroupFilterEntity) return false

        if (id != other.id) return false
        if (groupId != other.groupId) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + groupId.hashCode()
        // A null userId adds 0 to the hash. Two records that both lack a user can still match.
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CarGroupFilterEntity(id=$id, groupId=$groupId, userId=$userId)"
    }
}
