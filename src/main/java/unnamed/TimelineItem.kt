/*
 * Subclasses supply both time bounds and the sort key as Long values and the list id as a String.
 */
package unnamed

/**
 * A route or a stop on a car's timeline: its time span, a list id and the value it is sorted by.
 */
abstract class TimelineItem {
    abstract fun getStartDate(): Long
    abstract fun getEndDate(): Long
    abstract fun getItemId(): String
    abstract fun getSortValue(): Long
}
