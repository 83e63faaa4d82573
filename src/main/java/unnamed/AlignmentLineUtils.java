/*
 * Computes an alignment line position for a placeable. It prefers a value that its own layout
 * already records, and otherwise derives the value from its non-null child plus half of the
 * child's packed s0 value; getAlignmentLine only forwards here.
 */
package unnamed;

import androidx.compose.ui.node.LookaheadCapablePlaceable;

public abstract class AlignmentLineUtils {
    public static final int getAlignmentLine(LookaheadCapablePlaceable placeable, AlignmentLineKey alignmentLine) {
        return calculateAlignmentLine(placeable, alignmentLine);
    }

    public static final int calculateAlignmentLine(LookaheadCapablePlaceable $this$calculateAlignmentLine, AlignmentLineKey alignmentLine) {
        LookaheadCapablePlaceable child = $this$calculateAlignmentLine.l0();
        boolean hasChild = child != null;
        if (!hasChild) {
            String message = "Child of " + $this$calculateAlignmentLine + " cannot be null when calculating alignment line";
            // ErrorHelper handles a missing child, and the code below dereferences child.
            ErrorHelper.throwIllegalState(message);
        }

        // Check if the layout's alignment lines contain the required line.
        if ($this$calculateAlignmentLine.p0().c().containsKey(alignmentLine)) {
            Integer integer = (Integer) $this$calculateAlignmentLine.p0().c().get(alignmentLine);
            // A present key with a null value yields Integer.MIN_VALUE, the same sentinel used for
            // an absent line.
            return integer != null ? integer : Integer.MIN_VALUE;
        }

        // Otherwise take the line from the child and offset it by the child's position
        int current = child.k0(alignmentLine);
        if (current == Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }

        // D0 and C0 are set true around the B0 call and reset to false afterward; keep each pair
        // balanced.
        child.D0(true);
        $this$calculateAlignmentLine.C0(true);
        $this$calculateAlignmentLine.B0();
        child.D0(false);
        $this$calculateAlignmentLine.C0(false);

        // Example: the child reports 10 and s0 packs low 5, high 20; a HorizontalAlignment line
        // returns 15, and any other line returns 30.
        if (alignmentLine instanceof HorizontalAlignment) {
            return current + PackedIntPair.getLow(child.s0());
        } else {
            return current + PackedIntPair.getHigh(child.s0());
        }
    }
}
