/*
 * Looks up focus state for a focus target node through its owner. findFocusState returns null as
 * soon as any step in the chain is null: node, coordinator, layout node, owner, focus owner. The
 * require and clear methods get the owner from NodeTreeUtils.requireOwner and call the focus owner
 * without null checks.
 */
package unnamed;

import androidx.compose.ui.focus.FocusOwner;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;

public abstract class FocusStateUtils {
    /**
     * Gives the same result as findFocusState; it only forwards.
     */
    public static final FocusStatus getFocusStateOrNull(FocusTargetNode focusTargetNode) {
        return findFocusState(focusTargetNode);
    }

    public static final FocusStatus findFocusState(FocusTargetNode focusTargetNode) {
        FocusOwner focusOwner;
        NodeCoordinator coordinator = focusTargetNode.x().J();
        if (coordinator != null) {
            LayoutNode layoutNode = coordinator.o0();
            if (layoutNode != null) {
                androidx.compose.ui.node.j owner = layoutNode.Y();
                if (owner != null && (focusOwner = owner.getFocusOwner()) != null) {
                    return focusOwner.i();
                }
                return null;
            }
            return null;
        }
        return null;
    }

    public static final FocusStatus requireFocusState(FocusTargetNode focusTargetNode) {
        return NodeTreeUtils.requireOwner(focusTargetNode).getFocusOwner().i();
    }

    public static final void clearFocus(FocusTargetNode focusTargetNode) {
        NodeTreeUtils.requireOwner(focusTargetNode).getFocusOwner().a(focusTargetNode);
    }
}
