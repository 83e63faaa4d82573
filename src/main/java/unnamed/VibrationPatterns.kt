/*
 * Maps vibration pattern ids to a display name resource and a timing array through three parallel
 * arrays that share one index, each holding six entries in the same order. Lookups find the id's
 * index first and return null when the id is unknown or null.
 */
package unnamed

import com.livegps.R

public object VibrationPatterns {
    public val DEFAULT_ID: String = "PATTERN_DEFAULT"
    public val PATTERN_IDS: Array<String> = arrayOf("PATTERN_DEFAULT", "PATTERN_NONE", "PATTERN_1", "PATTERN_2", "PATTERN_3", "PATTERN_4")
    public val PATTERN_NAMES: Array<Int> = arrayOf(R.string.vibrate, R.string.none, R.string.casual, R.string.cant_stop_vibrating, R.string.here_and_there, R.string.cool_story)
    public val PATTERNS: Array<LongArray> = arrayOf(
        longArrayOf(0L, 300L, 200L, 300L, 600L, 300L, 200L, 300L), longArrayOf(1000L), longArrayOf(0L, 200L, 200L, 200L, 200L, 200L),
        longArrayOf(0L, 5000L), longArrayOf(0L, 300L, 100L, 200L, 100L, 100L, 300L, 300L, 100L, 200L, 100L, 100L), longArrayOf(0L, 300L, 200L, 100L, 200L, 200L, 200L, 400L))

    public fun getDefaultId(): String {
        return DEFAULT_ID
    }

    public fun indexOfId(patternId: String?): Int? {
        val inxs: IntRange = PATTERN_IDS.indices
        // Exact string match on the first equal id; "PATTERN_2" gives index 3.
        val index: Int? = inxs.firstOrNull { PATTERN_IDS[it] == patternId }
        return index
    }

    public fun getNameResId(patternId: String): Int? {
        val integer: Int? = indexOfId(patternId)
        return if (integer != null) PATTERN_NAMES[integer] else null
    }

    public fun getPattern(patternId: String): LongArray? {
        val integer: Int? = indexOfId(patternId)
        return if (integer != null) PATTERNS[integer] else null
    }
}
