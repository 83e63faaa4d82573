package unnamed

/**
 * Immutable status and lastChangedAt strings, compared by value as a data class.
 */
data class LastCommandSummary(
    val status: String,
    val lastChangedAt: String
)
