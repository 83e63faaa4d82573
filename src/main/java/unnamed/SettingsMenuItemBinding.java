/*
 * Binding for a settings menu row that pushes three values to its views: the icon drawable, the
 * title text and whether the icon is visible. Dirty bits choose which views executeBindings
 * updates: bit 1 the drawable, bit 2 the title, bit 4 the visibility, and bit 8, set by
 * invalidateAll, all three. The flags are read and cleared together under the lock before any view
 * is touched.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.livegps.R;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;

public class SettingsMenuItemBinding extends SettingsMenuItemBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only description is in the id table; icon, title and the root come from slots 1, 2 and
        // 0.
        sViewsWithIds.put(R.id.description, 3);
    }

    public long mDirtyFlags = -1L;

    public SettingsMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SettingsMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[2]);
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Drawable descriptionDrawable = this.mIcon;
        final String descriptionText = this.mTitle;
        final Boolean descriptionVisible = this.mIconVisible;
        // 0 is View.VISIBLE, and it is kept unless the visibility flag is false.
        int visibility = 0;
        {
            long dirtyFlags6 = dirtyFlags & 12;
            if (dirtyFlags6 != 0) {
                // safeUnbox turns a null Boolean into false, so an unset mIconVisible also hides
                // the icon.
                boolean descriptionVisibleTrue = ViewDataBinding.safeUnbox(descriptionVisible);
                if (dirtyFlags6 != 0) {
                    if (descriptionVisibleTrue) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                if (!descriptionVisibleTrue) {
                    // 4 is View.INVISIBLE, so the hidden icon still keeps its layout space.
                    visibility = 4;
                }
            }
        }
        // Example: after invalidateAll the flags are 8, and 8&12, 8&9 and 8&10 are all non-zero,
        // so the visibility, drawable and title are all applied.
        if ((dirtyFlags & 12L) != 0L) {
            this.icon.setVisibility(visibility);
        }
        if ((dirtyFlags & 9L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, descriptionDrawable);
        }
        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.title, descriptionText);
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
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
