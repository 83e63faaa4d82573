package unnamed

import java.util.HashMap

/**
 * Tracks bit flags per name.
 */
open class FlagTracker {
    private val flags = HashMap<String, Int>()

    /**
     * Sets the given flag bits for [name].
     *
     * @return `true` if none of these bits were set before.
     */
    open fun addFlag(name: String, flag: Int): Boolean {
        val oldFlags = flags[name] ?: 0
        // Any overlapping bit counts as set: with old 0b01 and flag 0b11 this returns false.
        val alreadySet = (oldFlags and flag) != 0
        flags[name] = flag or oldFlags
        return !alreadySet
    }
}
