package unnamed

import androidx.compose.ui.Modifier

/**
 * Keeps one tree of hit nodes shared by all pointers. Each node records the pointer ids whose hit
 * path passes through it.
 */
internal class HitPathTracker(
    private val root: RootCoordinates,
) {
    internal val hitPaths = HitNodeParent()

    // Hit nodes of each pointer id.
    private val pointerMap = MutableLongKeyMap<HitNodeList<HitNode>>(10)

    /**
     * Add a hit path to the list of hit paths.
     */
    fun updateHits(pointerId: Long, hitNodes: List<Modifier.Node>, isInBounds: Boolean) {
        var parent: HitNodeParent = hitPaths

        // pointerMap then holds only the path built by this call, so updatePointerHits never sees
        // nodes from earlier calls.
        pointerMap.clear()
        var isHit = true

        for (index in 0 until hitNodes.size) {
            val element = hitNodes[index]
            // Matching children are reused only until the first mismatch. After that, every
            // remaining element gets a new node, so paths branch at their first difference.
            // Example: with A→B already present, hits A, C, D reuse A and add C→D under A.
            if (isHit) {
                val children = parent.children
                val childContent = children.content
                var hitNode: HitNode? = null
                for (childIndex in 0 until children.size) {
                    val child = childContent[childIndex] as HitNode
                    if (child.modifierNode == element) {
                        hitNode = child
                        break
                    }
                }
                // If this node is the same as the hit node with the same parent, updated the
                // hit result.
                if (hitNode != null) {
                    hitNode.markHit()
                    hitNode.pointerIds
                        .add(pointerId)

                    pointerMap.getOrPut(pointerId) { HitNodeList() }
                        .add(hitNode)

                    parent = hitNode
                    continue
                } else {
                    // Once we have stopped hitting, then we won't hit anything else!
                    isHit = false
                }
            }
            val pointerInputHitNode = HitNode(element)

            pointerInputHitNode
                .pointerIds
                .add(pointerId)

            pointerMap.getOrPut(pointerId) { HitNodeList() }
                .add(pointerInputHitNode)

            parent.children.add(pointerInputHitNode)
            parent = pointerInputHitNode
        }

        // Nodes are added to the tree in either case. Only in-bounds hits reach updatePointerHits.
        if (isInBounds) {
            pointerMap.forEach { id, nodes ->
                processNodeHits(id, nodes)
            }
        }
    }

    /**
     * Clear only the currently hit paths.
     */
    fun clear() {
        hitPaths.clear()
    }

    /**
     * Dispatch the event in the hitPaths.
     */
    fun dispatchEvent(event: HitPointerEvent, isInBounds: Boolean): Boolean {
        val prepared = hitPaths.prepareEventPass(
            event.changes,
            root,
            event,
            isInBounds,
        )
        // A failed preparation skips both the dispatch and the cleanup.
        if (!prepared) {
            return false
        }

        var dispatched =
            hitPaths.dispatchEventPass(
                event.changes,
                root,
                event,
                isInBounds,
            )

        // cleanUpHits is on the left of || so that it runs even when dispatch returned false.
        dispatched = hitPaths.cleanUpHits(event) || dispatched

        return dispatched
    }

    /**
     * Cancel all pointer input nodes and call clear.
     */
    fun reset() {
        // Cancel is dispatched while the nodes are still in the tree, so that they receive it
        // before clear removes them.
        hitPaths.dispatchCancel()
        clear()
    }

    /**
     * Remove all pointer input nodes.
     */
    fun clearHitPaths() {
        hitPaths.removeAllNodes()
    }

    /**
     * Processes the provided [hitNodes].
     */
    private fun processNodeHits(pointerId: Long, hitNodes: HitNodeList<HitNode>) {
        hitPaths.updatePointerHits(pointerId, hitNodes)
    }
}
