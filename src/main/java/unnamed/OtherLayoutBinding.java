/*
 * Data binding for a layout with a LinearLayout root and one id-mapped LinearLayout child, which
 * is passed to the superclass. No variables are bound, so a rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class OtherLayoutBinding extends LayoutBindingBase  {

    public static final ViewDataBinding.BindingIncludes sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.livegps.R.id.llOther, 1);
    }
    public final LinearLayout rootLayout;

    /**
     * -1 sets all bits, so bindings count as pending until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public OtherLayoutBinding(BindingComponent component, View root) {
        // Two slots: index 0 is the root and index 1 is the view with the mapped id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }
    public OtherLayoutBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (LinearLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks everything dirty, since there is nothing finer to track;
                // requestRebind then schedules executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
