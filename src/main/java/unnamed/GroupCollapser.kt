/*
 * Sets isExpanded to false on a group and, depth first, on every descendant; null or empty
 * children end the recursion.
 */
package unnamed

object GroupCollapser {
    @JvmStatic
    fun collapseRecursively(group: GroupItem) {
        group.isExpanded = false
        group.children.takeIf { !it.isNullOrEmpty() }?.forEach { collapseRecursively(it) }
    }
}
