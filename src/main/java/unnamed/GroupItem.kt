/*
 * Holds the filter's group tree and keeps its check states consistent: a change is pushed down to
 * every descendant, and then each ancestor is recomputed from its children.
 */
package unnamed

/**
 * A car group in the filter's tree. selectedState: 0 unchecked, 1 checked, 2 partly (some group
 * below it is checked).
 */
class GroupItem(
    val id: Int,
    val parent: GroupItem?,
    val name: String,
    val carCount: Int,
    val maxDepth: Int,
    var selectedState: Int
) {
    var children: List<GroupItem>? = null
    var isExpanded: Boolean = false

    /** The top-level group this one belongs to. */
    val rootGroup: GroupItem
        get() = parent?.rootGroup ?: this

    /**
     * Searches the whole subtree, so a checked grandchild counts; a group with no children answers
     * false.
     */
    fun hasCheckedChildren(): Boolean = children?.any { it.selectedState != 0 || it.hasCheckedChildren() } == true

    /** An unchecked group with checked groups below it shows as partly checked. */
    fun refresh() {
        // Only promotes 0 to 2 and never clears a partial state.
        if (selectedState == 0 && hasCheckedChildren()) selectedState = 2
    }

    /** A checked or unchecked group passes its state down to every group below it; the groups above follow. */
    fun propagateCheckedState() {
        // A partial state (2) is not pushed down, so the children keep their own states.
        if (selectedState != 2) children?.forEach {
            it.selectedState = selectedState
            it.propagateCheckedState()
        }
        var up = parent
        while (up != null) {
            // Recomputed from the direct children: children [1, 1] give 1, [1, 0] give 2, and [0,
            // 0] with nothing checked below give 0. The loop climbs to the root, so each level
            // sees the updated level beneath it.
            up.selectedState = when {
                up.children?.all { it.selectedState == 1 } == true -> 1
                up.hasCheckedChildren() -> 2
                else -> 0
            }
            up = up.parent
        }
    }
}
