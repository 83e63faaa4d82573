/*
 * Data binding for a graph screen with a toolbar, tabs, pager and full-screen container; the views
 * are only wired up and bound no values. One dirty flag word tracks whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.lanmenia.app.ui.fuel.fragments.graph.custom.NonSwipeViewpager;

public class GraphFragmentBinding extends GraphFragmentBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, all bits set, so every binding counts as dirty until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.livegps.R.id.viewpager, 1);
        sViewsWithIds.put(com.livegps.R.id.llTop, 2);
        sViewsWithIds.put(com.livegps.R.id.toolbar, 3);
        sViewsWithIds.put(com.livegps.R.id.tvActionTitle, 4);
        sViewsWithIds.put(com.livegps.R.id.ibFav, 5);
        sViewsWithIds.put(com.livegps.R.id.sliding_tabs, 6);
        sViewsWithIds.put(com.livegps.R.id.full_screen_container, 7);
    }

    public GraphFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 for the root view and slots 1 to 7 for the ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public GraphFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot registered in sViewsWithIds; slot 0, the root, is
        // cast to RelativeLayout.
        super(bindingComponent, root, 0, (FrameLayout) bindings[7], (ImageButton) bindings[5], (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[0], (TabLayout) bindings[6], (Toolbar) bindings[3], (TextView) bindings[4],
                (NonSwipeViewpager) bindings[1]);
        rlTab.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so a rebind only clears the dirty bits.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit; any nonzero value makes hasPendingBindings true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }
}
