/*
 * Binding for a pin info view with no bound variables. The first constructor maps the root into
 * four slots using the id table. The second casts them to an image view, the root ConstraintLayout
 * and two text views for the base class, then invalidates. Only a dirty flag is kept:
 * invalidateAll sets it to 1 and executeBindings clears it.
 */
package unnamed;

import android.view.View;

public class PinInfoBinding extends PinInfoBindingBase {
    public static final ViewDataBinding.i sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.livegps.R.id.icPin, 1);
        sViewsWithIds.put(com.livegps.R.id.tvTitle, 2);
        sViewsWithIds.put(com.livegps.R.id.tvSubtitle, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1; any non-zero
     * value means bindings are pending.
     */
    public long mDirtyFlags = -1L;

    public PinInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.x(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PinInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor order: icon from slot 1, root from slot 0, subtitle
        // from slot 3, title from slot 2.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.rootLayout.setTag(null);
        F(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        C();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
