/*
 * Binds a root RelativeLayout that holds one included full loader layout and ten views found by
 * id: a coordinator, three image views, three relative layouts, two plain views and a
 * RecyclerView. mapBindings fills twelve slots, where slot 0 is the root, slot 1 the include and
 * slots 2 to 11 the ids listed in the static block. Dirty state is a long of bits: bit 1 records a
 * change reported by the included loader and bit 2 records a full invalidation. executeBindings
 * clears the bits and runs the included binding, and hasPendingBindings also asks the included
 * binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public class CarImageBinding extends MdetailCarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"loader_full"}, new int[]{1}, new int[]{com.livegps.R.layout.loader_full});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.livegps.R.id.coordinator, 2);
        sViewsWithIds.put(com.livegps.R.id.rlBackground, 3);
        sViewsWithIds.put(com.livegps.R.id.rlNoImageLayout, 4);
        sViewsWithIds.put(com.livegps.R.id.ivCar, 5);
        sViewsWithIds.put(com.livegps.R.id.rlImageLayout, 6);
        sViewsWithIds.put(com.livegps.R.id.ivCarImage, 7);
        sViewsWithIds.put(com.livegps.R.id.vImageClick, 8);
        sViewsWithIds.put(com.livegps.R.id.ivPhoto, 9);
        sViewsWithIds.put(com.livegps.R.id.vMapClickable, 10);
        sViewsWithIds.put(com.livegps.R.id.recycler, 11);
    }
    public long mDirtyFlags;
    public final RelativeLayout rlRoot;

    public CarImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CarImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order, so slot 6
        // (rlImageLayout) comes before slot 4 (rlNoImageLayout). The 1 matches the single local
        // field id that onFieldChange handles.
        super(bindingComponent, root, 1, (CoordinatorLayout) bindings[2], (ImageView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[9], (LoaderFullBinding) bindings[1], (RecyclerView) bindings[11], (RelativeLayout) bindings[3], (RelativeLayout) bindings[6], (RelativeLayout) bindings[4], (View) bindings[8], (View) bindings[10]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.header);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag((Object) null);
        setRootTag(root);
        // Replaces the initial -1 with only bit 2 before the first rebind request.
        invalidateAll();
    }

    private boolean onChangeLoaderFull(LoaderFullBinding loaderFull, int fieldId) {
        // Field id 0 from the loader is the only change that sets bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.header);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoaderFull((LoaderFullBinding)object, fieldId);
        }
        return false;
    }

}
