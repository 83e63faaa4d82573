package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class SettingsBinding extends AbstractSettingsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.livegps.R.id.flContainer, 1);
        sViewsWithIds.put(com.livegps.R.id.toolbar, 2);
        sViewsWithIds.put(com.livegps.R.id.tvSettingsTitle, 3);
    }

    public SettingsBinding(BindingComponent bindingComponent, View view) {
        // Four slots: the root plus the three ids listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // unnamed.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // The layout has no variables, so binding only clears the dirty flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // unnamed.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // unnamed.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets one dirty bit, enough for hasPendingBindings to report true until the next
            // bind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // unnamed.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public SettingsBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (FrameLayout) objArr[1], (RelativeLayout) objArr[0], (Toolbar) objArr[2], (TextView) objArr[3]);
        // All bits set at first; invalidateAll then narrows them to one bit and requests the first
        // bind.
        this.mDirtyFlags = -1L;
        // Clears the root tag, then setRootTag puts this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
