/*
 * Data binding for a layout that pairs an included full-screen loader with a recycler view. Loader
 * change events set a bit in dirtyFlags, and executeBindings clears the flags and forwards
 * execution to the loader binding only.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.livegps.R;

public class LoaderRecyclerBinding extends LoaderBindingBase {
   /**
    * Three slots: 0 is the root layout, 1 is the included loader and 2 is the recycler.
    */
   public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
   public static final SparseIntArray viewIds;
   public final RelativeLayout rootLayout;
   public long dirtyFlags;

   static {
      includedLayouts.setIncludes(0, new String[]{"loader_full"}, new int[]{1}, new int[]{R.layout.loader_full});
      viewIds = new SparseIntArray();
      viewIds.put(R.id.recycler, 2);
   }

   public LoaderRecyclerBinding(BindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
   }

   public LoaderRecyclerBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 is the single observed local field, the loader, numbered 0 in onFieldChange.
      super(bindingComponent, root, 1, (LoaderFullBinding)bindings[1], (RecyclerView)bindings[2]);
      this.dirtyFlags = -1L;
      this.setContainedBinding(this.loader);
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   private boolean onChangeLoaderBinding(LoaderFullBinding LoaderBinding, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            // Bit 1 marks a loader change; bit 2 marks a full invalidation.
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
         this.dirtyFlags = 0L;
      }

      ViewDataBinding.executeBindingsOn(this.loader);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.loader.hasPendingBindings();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces the loader bit with the full-invalidation bit and also invalidates the loader
         // binding itself.
         this.dirtyFlags = 2L;
      }

      this.loader.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0 exists, so every other id is ignored.
      switch (localFieldId) {
         case 0:
            return this.onChangeLoaderBinding((LoaderFullBinding)object, fieldId);
         default:
            return false;
      }
   }
}
