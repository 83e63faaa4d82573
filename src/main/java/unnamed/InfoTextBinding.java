/*
 * Data binding for a layout with a RelativeLayout root and a tvInfo TextView, with no bound
 * variables or observable fields. dirtyFlags is the only state: a non-zero value means a rebind is
 * pending, and executeBindings just clears it because there is nothing to bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class InfoTextBinding extends ChildLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps tvInfo to slot 1 of the two-slot bindings array; slot 0 holds the root.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    public final RelativeLayout rootLayout;

    public InfoTextBinding(BindingComponent bindingComno, View root) {
        this(bindingComno, root, mapBindings(bindingComno, root, 2, INCLUDES, VIEW_IDS));
    }

    public InfoTextBinding(BindingComponent bindingComno, View root, Object[] bindings) {
        super(bindingComno, root, 0, (TextView) bindings[1]);
        // Starts at -1 so bindings count as pending until the first executeBindings; invalidateAll
        // later sets it to 1.
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        // Clears the root's tag after the views have been mapped.
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(com.livegps.R.id.tvInfo, 1);
    }
}
