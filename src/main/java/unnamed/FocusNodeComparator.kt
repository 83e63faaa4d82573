package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.g
import androidx.compose.ui.node.LayoutNode
import java.util.Comparator

object FocusNodeComparator : Comparator<FocusTargetNode> {
    override fun compare(a: FocusTargetNode, b: FocusTargetNode): Int {
        // Nodes for which g() is true sort before those for which it is false. Two nodes that both
        // fail g() compare as equal.
        if (a.g() && b.g()) {
            val aNode = a.getLayoutNode()
            val bNode = b.getLayoutNode()
            if (aNode == bNode) return 0

            // Find the first ancestors of a and b that are siblings
            val aAncestors = findAncestors(aNode)
            val bAncestors = findAncestors(bNode)
            // Both lists start at the root, so the first index where they differ holds sibling
            // ancestors.
            val minSize = minOf(aAncestors.size - 1, bAncestors.size - 1)

            // Find the nearest ancestor that is different and compare the two by their a0() order.
            for (i in 0..minSize) {
                if (aAncestors[i] != bAncestors[i]) {
                    // The siblings' a0() values decide the order of the two nodes.
                    return aAncestors[i].a0().compareTo(bAncestors[i].a0())
                }
            }

            error("Could not find a common ancestor between the two FocusModifiers.")
        } else if (a.g()) {
            return -1
        } else if (b.g()) {
            return 1
        } else {
            return 0
        }
    }

    /**
     * @return the ancestors, in descending order from the root to [node].
     */
    @Suppress("LocalVariableName")
    fun findAncestors(node: LayoutNode?): NodeStack<LayoutNode> {
        val ancestors = NodeStack<LayoutNode>(arrayOfNulls(16), 0)
        var _node: LayoutNode? = node
        while (_node != null) {
            // Inserting at 0 puts the root first and node last.
            ancestors.add(0, _node)
            _node = _node.Z()
        }
        return ancestors
    }
}
