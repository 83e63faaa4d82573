/*
 * Snapshot of a semantics node's own unmerged configuration, plus the ids of those replaced
 * children whose id is a key in requiredKeys.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsNode;

import java.util.List;

public final class SemanticsCollector {
   public final SemanticsConfig configuration;
   public final SemanticsSet matchedKeys;

   public SemanticsCollector(SemanticsNode node, IntObjectMap requiredKeys) {
      this.configuration = node.getUnmergedConfig();
      this.matchedKeys = EmptyInts.create();
      List children = node.getReplacedChildren$ui_release();
      // Size is read once before the loop, and ids are added in child order.
      int size = children.size();

      // Keep the ids of the children that are present in the given map
      for(int i = 0; i < size; ++i) {
         SemanticsNode child = (SemanticsNode)children.get(i);
         if (requiredKeys.containsKey(child.getId())) {
            this.matchedKeys.add(child.getId());
         }
      }

   }

   public final SemanticsSet getMatchedKeys() {
      return this.matchedKeys;
   }

   public final SemanticsConfig getConfiguration() {
      return this.configuration;
   }
}
