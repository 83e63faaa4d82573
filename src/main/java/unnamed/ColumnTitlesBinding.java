/*
 * Data binding for a layout with a RelativeLayout root and one id-mapped column-titles view. It
 * maps both views out of the inflated hierarchy, passes the titles view to the superclass and
 * keeps the root. No variables are bound, so a rebind only clears one dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanmenia.app.ui.reservations.reservations_container.domain.table.custom.ReservationsColumnTitles;

public class ColumnTitlesBinding extends ColumnBinding {

    public static final BindingIncludes sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array holds the view with this id; slot 0 holds the root.
        sViewsWithIds.put(com.livegps.R.id.columnTitles, 1);
    }
    public final RelativeLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending.
     */
    public long dirtyFlags = -1;

    public ColumnTitlesBinding(BindingComponent component, View root) {
        // Two slots are mapped: the root and the one id-mapped view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }
    public ColumnTitlesBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (ReservationsColumnTitles) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag tags the root with this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
