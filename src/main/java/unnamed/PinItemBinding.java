/*
 * Concrete ItemCarBinding for a pin row. Views mapped by id into a four-slot array are passed to
 * the superclass, and a single dirty flag records whether a rebind is pending. There are no
 * binding expressions and no observed fields, so executeBindings only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class PinItemBinding extends ItemCarBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Slot 0 holds the root ConstraintLayout, and these ids fill slots 1 to 3.
        sViewIds.put(com.livegps.R.id.icPin, 1);
        sViewIds.put(com.livegps.R.id.tvTitle, 2);
        sViewIds.put(com.livegps.R.id.tvSubtitle, 3);
    }

    public long mDirtyFlags = -1L;

    public PinItemBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, sViewIds));
    }

    public PinItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: the pin icon, the root, the subtitle (slot
        // 3), then the title (slot 2).
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[2]);

        // Clears the tag on the inherited container view before setRootTag tags the root.
        this.container.setTag(null);

        setRootTag(root);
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
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
