/*
 * Data binding for a bottom sheet that holds two included territory-object rows, an icon, a title,
 * a divider and a recycler. Each row's change events reach onFieldChange, which marks a bit in
 * dirtyFlags. executeBindings clears those bits and only forwards execution to the two row
 * bindings. hasPendingBindings reports the sheet's own flags first, then asks each row.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.livegps.R;
import com.lanmenia.app.localisation.TextViewTranslatable;

public class BottomSheetTerritoriesBinding extends TerritoriesBindingBase {
   /**
    * Seven binding slots: slot 0 is the root layout, slots 1 and 2 are the included rows, and
    * slots 3 to 6 are plain views found by id.
    */
   public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
   public static final SparseIntArray viewIds;
   public final RelativeLayout rootLayout;
   public long dirtyFlags;

   static {
      // Both includes use the same row layout, so the two rows are told apart only by their slot
      // numbers, 1 and 2.
      includedLayouts.setIncludes(0, new String[]{"map_territories_objects_row", "map_territories_objects_row"}, new int[]{1, 2}, new int[]{R.layout.map_territories_objects_row, R.layout.map_territories_objects_row});
      viewIds = new SparseIntArray();
      viewIds.put(R.id.iconGrabber, 3);
      viewIds.put(R.id.title, 4);
      viewIds.put(R.id.divider, 5);
      viewIds.put(R.id.recycler, 6);
   }

   public BottomSheetTerritoriesBinding(BindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
   }

   public BottomSheetTerritoriesBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
      // The 2 is the count of observed local fields, which are the two rows, numbered 0 and 1 in
      // onFieldChange.
      super(bindingComponent, root, 2, (MapTerritoriesObjectsRowBinding)bindings[1], (View)bindings[5], (AppCompatImageView)bindings[3], (RecyclerView)bindings[6], (TextViewTranslatable)bindings[4], (MapTerritoriesObjectsRowBinding)bindings[2]);
      // Starts fully dirty; invalidateAll below then narrows this to bit 4.
      this.dirtyFlags = -1L;
      this.setContainedBinding(this.firstRow);
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setContainedBinding(this.secondRow);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public final boolean onChangeSecondRow(MapTerritoriesObjectsRowBinding secondRow, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            // Bit 2 marks a change in the second row; bit 1 marks the first row and bit 4 marks a
            // full invalidation.
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeFirstRow(MapTerritoriesObjectsRowBinding firstRow, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Flags are cleared under the lock before the rows run, so a change that arrives during
         // execution sets a fresh bit and is not lost.
         this.dirtyFlags = 0L;
      }

      ViewDataBinding.executeBindingsOn(this.firstRow);
      ViewDataBinding.executeBindingsOn(this.secondRow);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.firstRow.hasPendingBindings() || this.secondRow.hasPendingBindings();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces any row bits with the full-invalidation bit, then invalidates both rows so
         // their own bindings also rerun.
         this.dirtyFlags = 4L;
      }

      this.firstRow.invalidateAll();
      this.secondRow.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0 is the first row and 1 is the second; only their field id 0 counts as a
      // change.
      switch(localFieldId) {
      case 0:
         return this.onChangeFirstRow((MapTerritoriesObjectsRowBinding)object, fieldId);
      case 1:
         return this.onChangeSecondRow((MapTerritoriesObjectsRowBinding)object, fieldId);
      default:
         return false;
      }
   }
}
