/*
 * Data binding for a row holding one radio button inside a RelativeLayout root. It binds no
 * variables, so it only tracks a dirty flag, which invalidateAll sets and clearDirtyFlags clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

public class RadioButtonRowBinding extends RadioButtonRowBindingBase {
    public static final ViewDataBinding.BindingIncludes sIncludes = null;
    /**
     * Only the radio button has an id entry, in slot 1; slot 0 is the root, so two slots are
     * mapped below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.livegps.R.id.rbButton, 1);
    }

    public RadioButtonRowBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public RadioButtonRowBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        // The base receives the button from slot 1 before the root from slot 0.
        super(bindingComponent, view, 0, (AppCompatRadioButton) objArr[1], (RelativeLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs last, so the first rebind is requested only after the root tag has been cleared and
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
