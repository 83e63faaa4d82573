/*
 * Wraps a nullable session id as a value: two instances are equal when their ids match, both null
 * included, and a null id hashes to 0.
 */
package unnamed

class SessionData(
    @get:JvmName("getSessionId")
    val sessionId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionData) return false
        if (sessionId != other.sessionId) return false
        return true
    }

    override fun hashCode(): Int {
        return sessionId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FirebaseSessionsData(sessionId=$sessionId)"
    }
}
