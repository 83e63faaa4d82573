/*
 * Steps from the node across linked LayoutNodes, picking each hop by a flag, until the chain ends,
 * then returns that node's coordinator.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.f

internal object LayoutNodeUtils {
    fun findRootCoordinator(node: f): f {
        var head: LayoutNode = node.o0()
        while (head.Z()?.N() != null) {
            head = if (head.Z()?.N()!!.y0()) {
                head.Z()!!
            } else {
                head.Z()!!.N()!!
            }
        }
        return head.X().j1()!!
    }
}
