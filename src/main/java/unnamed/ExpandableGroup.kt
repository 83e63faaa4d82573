/*
 * Gives the adapter a group's children, which it reads by index, and tells it whether the group
 * starts expanded after a reset.
 */
package unnamed

/** A parent row of an expandable list and the child rows it shows when expanded. */
interface ExpandableGroup {
    fun getChildList(): List<*>
    fun isInitiallyExpanded(): Boolean
}
