/*
 * Finds Compose semantics nodes on a LayoutNode and derives integer ids and a role from a
 * SemanticsNode. Both search functions scan the node chain under the same mask from
 * nodeKindMask(8) and stop at the first SemanticsHolderNode that qualifies. getId and
 * getFakeNodeId add different fixed offsets to the same o() value.
 */
@file:JvmName("SemanticsUtils")

package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.a

/**
 * Needs a SemanticsHolderNode in the chain and a non-null z() result; if either is missing, a !!
 * operator throws NullPointerException.
 */
fun findSemanticsNode(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
    val nodes = layoutNode.W()
    val mask = nodeKindMask(8)
    var found: androidx.compose.ui.a.c? = null
    // Walks the modifier chain from its head for the first semantics node
    if ((androidx.compose.ui.node.h.c(nodes) and mask) != 0) {
        var node: androidx.compose.ui.a.c? = nodes.k()
        search@ while (node != null) {
            if ((node.L() and mask) != 0) {
                var current: androidx.compose.ui.a.c? = node
                while (current != null) {
                    if (current is SemanticsHolderNode) {
                        found = current
                        break@search
                    }
                    current.L()
                    current = popDelegate(null)
                }
            }
            // The scan ends once the current node's H() value shares no bits with the mask.
            if ((node.H() and mask) == 0) {
                break
            }
            node = node.I()
        }
    }
    val modifierNode = (found!! as SemanticsHolderNode).getNode()
    val config = layoutNode.z()!!
    return SemanticsNode(modifierNode, mergingEnabled, layoutNode, config)
}

fun SemanticsNode.getId(): Int {
    return getIdOffset(this)
}

fun SemanticsNode.getRole(): SemanticsRole? {
    return getRoleProperty(this)
}

fun SemanticsNode.getFakeNodeId(): Int {
    return getFakeId(this)
}

private fun getIdOffset(node: SemanticsNode): Int {
    // Example: an o() of 42 gives 2000000042, which is 1000000000 above the fake id for the same
    // node.
    return node.o() + 2000000000
}

/**
 * Checks ancestors only, nearest first, starting from Z(), so the receiver itself is never tested;
 * returns null when none matches.
 */
fun LayoutNode.findAncestor(predicate: (LayoutNode) -> Boolean): LayoutNode? {
    var parent: LayoutNode? = this.Z()
    while (parent != null) {
        if (predicate(parent)) {
            return parent
        }
        parent = parent.Z()
    }
    return null
}

/**
 * Unlike findSemanticsNode, this skips holders that are not focusable and returns null instead of
 * throwing when none is found.
 */
fun LayoutNode.findFocusableNode(): SemanticsHolderNode? {
    val nodes = this.W()
    val mask = nodeKindMask(8)
    var found: androidx.compose.ui.a.c? = null
    if ((androidx.compose.ui.node.h.c(nodes) and mask) != 0) {
        var node: androidx.compose.ui.a.c? = nodes.k()
        search@ while (node != null) {
            if ((node.L() and mask) != 0) {
                var current: androidx.compose.ui.a.c? = node
                while (current != null) {
                    if (current is SemanticsHolderNode) {
                        if (current.isFocusable()) {
                            found = current
                            break@search
                        }
                    } else {
                        current.L()
                    }
                    current = popDelegate(null)
                }
            }
            if ((node.H() and mask) == 0) {
                break
            }
            node = node.I()
        }
    }
    return found as SemanticsHolderNode?
}

private fun getRoleProperty(node: SemanticsNode): SemanticsRole? {
    return node.w().a(SemanticsProperties.v())
}

private fun getFakeId(node: SemanticsNode): Int {
    return node.o() + 1000000000
}
