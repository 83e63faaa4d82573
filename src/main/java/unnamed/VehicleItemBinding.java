/*
 * Binds a vehicle row: a root RelativeLayout with a bubble image, a text column, five text views
 * and a top divider, all located through the id table. It has no includes and no observed fields,
 * so its only state is one dirty bit that invalidateAll sets and executeBindings clears. There are
 * no values to push into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.divider.MaterialDivider;

public class VehicleItemBinding extends ItemRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.livegps.R.id.ivBubble, 1);
        sViewsWithIds.put(com.livegps.R.id.llTexts, 2);
        sViewsWithIds.put(com.livegps.R.id.tvCarNumber, 3);
        sViewsWithIds.put(com.livegps.R.id.tvCarTitle, 4);
        sViewsWithIds.put(com.livegps.R.id.tvAddress, 5);
        sViewsWithIds.put(com.livegps.R.id.tvDriverName, 6);
        sViewsWithIds.put(com.livegps.R.id.tvCarState, 7);
        sViewsWithIds.put(com.livegps.R.id.top_border, 8);
    }
    public long mDirtyFlags;

    public VehicleItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are nine slots: slot 0 is the root, and slots 1 to 8 come from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public VehicleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, so slot 5 (tvAddress) comes before
        // slot 3. The root goes in as slot 0, and rlRoot below is read from the superclass.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (RelativeLayout) bindings[0], (MaterialDivider) bindings[8], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.rlRoot.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to the superclass means there are no local fields, so every id reports no
        // change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
