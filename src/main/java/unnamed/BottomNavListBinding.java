/*
 * Binds a root RelativeLayout that includes a bottom date navigation layout and a full loader
 * layout, next to a coordinator and a RecyclerView. The static tables tell mapBindings which of
 * the five binding slots each view or include fills. The constructor hands those slots to the
 * superclass and then takes on the two included bindings as contained bindings. A long of dirty
 * bits tracks pending work: bit 1 and bit 2 mark changes reported by the two included bindings,
 * and bit 4 marks a full invalidation. executeBindings clears the bits and runs both included
 * bindings, and hasPendingBindings checks the bits first and then the children.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public class BottomNavListBinding extends CarDetailRoutesBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final RelativeLayout rlRoot;
    static {
        // Slot 0 is the root, and the two includes land in slots 1 and 2, in the same order as the
        // names and layout ids.
        sIncludes.setIncludes(0, new String[]{"bottom_date_navigation", "loader_full"}, new int[]{1, 2}, new int[]{com.livegps.R.layout.bottom_date_navigation, com.livegps.R.layout.loader_full});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.livegps.R.id.mainCoordinator, 3);
        sViewsWithIds.put(com.livegps.R.id.rvInfoList, 4);
    }

    public BottomNavListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BottomNavListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local field ids that onFieldChange handles.
        super(bindingComponent, root, 2, (BottomDateNavigationBinding) bindings[1], (LoaderFullBinding) bindings[2], (CoordinatorLayout) bindings[3], (RecyclerView) bindings[4]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.appBar);
        setContainedBinding(this.header);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag((Object) null);
        setRootTag(root);
        // Overwrites the -1 set above with just the full-invalidation bit, then requests a rebind.
        invalidateAll();
    }

    private boolean onChangeLoaderFull(LoaderFullBinding loaderFull, int fieldId) {
        // Only field id 0 from the loader marks this binding dirty; any other field id is ignored
        // and reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeBottomDateNavigation(BottomDateNavigationBinding bottomDateNavigation, int fieldId) {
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
        ViewDataBinding.executeBindingsOn(this.appBar);
        ViewDataBinding.executeBindingsOn(this.header);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.appBar.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBottomDateNavigation((BottomDateNavigationBinding)object, fieldId);
            case 1:
                return onChangeLoaderFull((LoaderFullBinding)object, fieldId);
        }
        return false;
    }

}
