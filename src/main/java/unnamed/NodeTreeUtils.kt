/*
 * Walks a Compose node tree with a StateRecordStack used as a stack: collectNodesInto pushes one
 * value per child LayoutNode of a node's layout node, and findTailNode pops the most recently
 * pushed entry, or returns null when the stack is null or empty. The remaining helpers test kind
 * bits against a node mask and look up the layout node or owner, failing with a message when
 * either is missing.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator

fun collectNodes(result: StateRecordStack, node: androidx.compose.ui.a.c) {
    collectNodesInto(result, node)
}

fun collectNodesInto(result: StateRecordStack, node: androidx.compose.ui.a.c) {
    val nodeLayout = node.getLayoutNode()
    val children = nodeLayout.g0()

    // Counts down from the last child, so the first child is pushed last and popped first by
    // findTailNode.
    var indx = children.size() - 1

    if(indx >= 0) {
        val nested = children.content()
        while(true) {
            val layout = nested[indx] as LayoutNode
            val nodeCoordinator = layout.W().k()

            result.add(nodeCoordinator)

            indx--
            if(indx < 0) break
        }
    }
}

fun getTailNode(target: StateRecordStack?): androidx.compose.ui.a.c? {
    return target?.findTailNode()
}

fun StateRecordStack?.findTailNode(): androidx.compose.ui.a.c? {
    // Example: size 3 removes and returns index 2, while a null or empty stack gives -1 and so
    // null.
    val tailIndex = if(this == null || isEmpty()) -1 else size() - 1
    return tailIndex.takeIf { it >= 0 }?.let { nestedIndex ->
        this!!.removeAt(nestedIndex) as androidx.compose.ui.a.c
    }
}

fun StateInternal.hasNodeKind(kind: Int): Boolean {
    // True if any bit of kind is set in the mask; kind 0 always gives false.
    return (baseNode().H() and kind) != 0
}

fun asTypedNode(
    node: androidx.compose.ui.a.c
): TypedNode? {
    return if((NodeKinds.mask(2) and node.L()) != 0 && node is TypedNode) {
        node
    } else {
        null
    }
}

fun getTargetCoordinator(node: StateInternal, kind: Int): NodeCoordinator {
    val coordinator = node.baseNode().J()!!
    return if(coordinator.o1() === node && NodeKindChecks.matches(kind)) {
        coordinator.p1()!!
    } else {
        coordinator
    }
}

fun StateInternal.getLayoutNode(): LayoutNode {
    val coordinator = baseNode().J() ?: Failures.fail("Cannot obtain node coordinator. Is the Modifier.Node attached?")
    return coordinator.o0()
}

fun StateInternal.requireOwner(): androidx.compose.ui.node.j {
    return getLayoutNode().Y() ?: Failures.fail("This node does not have an owner.")
}
