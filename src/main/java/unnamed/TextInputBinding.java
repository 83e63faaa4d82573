/*
 * Data binding for a text input field wrapped in its TextInputLayout under a RelativeLayout root.
 * No variables are bound, so it only keeps one dirty flag. invalidateAll sets that flag and
 * clearDirtyFlags resets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputBinding extends TextInputBindingBase {
    public static final ViewDataBinding.BindingIncludes sIncludes = null;
    /**
     * Child ids map to slots 1 and 2; slot 0 is the root, hence three slots below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(com.livegps.R.id.til, 1);
        sViewsWithIds.put(com.livegps.R.id.etTextInput, 2);
    }

    public TextInputBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public TextInputBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        // The base takes the edit text from slot 2 before its layout from slot 1.
        super(bindingComponent, view, 0, (TextInputEditText) objArr[2], (TextInputLayout) objArr[1]);
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        // The root's tag is cleared before setRootTag records the view, and invalidateAll then
        // schedules the first rebind.
        relativeLayout.setTag(null);
        setRootTag(view);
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
