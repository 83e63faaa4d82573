/*
 * Data binding for a layout with a LinearLayout root and one further LinearLayout, llCan, which is
 * passed to the base class. There are no variables and no observed fields, so the dirty flags only
 * track whether a rebind is pending: invalidateAll sets them to 1 and requests a rebind, and
 * markUnbound clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class CancelRowBinding extends RowDetailCanBinding {

    public static final ViewBinding2.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.livegps.R.id.llCan, 1);
    }

    public final LinearLayout root;

    public long mDirtyFlags = -1L;

    public CancelRowBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 2 views: index 0 is the root and index 1 is llCan, as registered in sViewsWithIds.
        this(bindingComponent, root, ViewBinding2.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CancelRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void markUnbound() {
        synchronized (this) {
            // With the flags cleared, hasPendingBindings reports false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
