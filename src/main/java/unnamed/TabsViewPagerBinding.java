package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Concrete data binding for a layout whose root holds four views with ids. A static table gives
 * each id a slot, mapBindings fills an array of the views in those slots, and the constructor
 * hands them to the superclass fields. No variables are bound, so binding only tracks a dirty
 * flag: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
public class TabsViewPagerBinding extends TabsLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    /**
     * Starts at -1 so every bit reads dirty; the constructor's invalidateAll sets it to 1 and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is kept for the root; the ids take slots 1 to 4, which the next constructor reads
        // back by the same numbers.
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(com.livegps.R.id.viewpager, 1);
        sViewsWithIds.put(com.livegps.R.id.llTop, 2);
        sViewsWithIds.put(com.livegps.R.id.search_toolbar, 3);
        sViewsWithIds.put(com.livegps.R.id.sliding_tabs, 4);
    }

    public TabsViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TabsViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in alphabetical order of their id names, not slot order: llTop from
        // slot 2 first, then search_toolbar, sliding_tabs, and last viewpager from slot 1. Each
        // cast must match its slot in the static table.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (FrameLayout) bindings[3], (TabLayout) bindings[4], (ViewPager) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Runs last, after every field is assigned, so the first rebind request sees a fully built
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is applied to views; clearing the flag is the whole binding pass, and
            // hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
