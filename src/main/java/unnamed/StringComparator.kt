/*
 * compareValues puts null first, and "apple" and "Apple" compare equal.
 */
package unnamed

/** Orders names alphabetically ignoring case; a null name comes first. */
object StringComparator {
    fun compare(s1: String?, s2: String?): Int = compareValues(s1?.lowercase(), s2?.lowercase())
}
