package unnamed

object GroupCollapser {
    @JvmStatic
    fun collapseRecursively(group: TreeGroup) {
        group.setExpanded(expanded = false)
        // Depth-first. A null or empty child list ends the recursion.
        group.getChildren().takeIf { !it.isNullOrEmpty() }?.forEach { collapseRecursively(it) }
    }
}
