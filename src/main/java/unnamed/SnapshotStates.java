/*
 * Holds thread-local slots for snapshot state and creates derived states. getStateStack lazily
 * gives each thread its own record stack in globalHolder.
 */
package unnamed;

import androidx.compose.runtime.DerivedSnapshotState;

import kotlin.jvm.functions.Function0;

public abstract class SnapshotStates {
   /**
    * Separate thread-local holders: this one is returned as is, while globalHolder is filled on
    * demand.
    */
   public static final SnapshotThreadLocal ownerHolder = new SnapshotThreadLocal();
   public static final SnapshotThreadLocal globalHolder = new SnapshotThreadLocal();

   public static final SnapshotThreadLocal getOwnerHolder() {
      return ownerHolder;
   }

   // Returns the per-thread stack, creating an empty one on first use
   public static final StateRecordStack getStateStack() {
      SnapshotThreadLocal holder = globalHolder;
      StateRecordStack stack = (StateRecordStack)holder.get();
      if(stack == null) {
         // A new stack starts with an empty array and a size of 0.
         stack = new StateRecordStack(new StateRecord[0], 0);
         holder.set(stack);
      }

      return stack;
   }

   public static final StateValue createDerivedState(Function0 calculation) {
      // The calculation is wrapped unevaluated; no value is computed here.
      return new DerivedSnapshotState(calculation, null);
   }
}
