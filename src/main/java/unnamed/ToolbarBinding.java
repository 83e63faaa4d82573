/*
 * Binding for a toolbar layout with a LinearLayout root, a Toolbar, two translatable text views
 * and a FrameLayout container, with no includes or bound expressions. mapBindings fills five slots
 * from the id table, the constructor hands them to the base class, and a one-bit dirty flag drives
 * rebinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.lanmenia.app.localisation.TextViewTranslatable;

public class ToolbarBinding extends ToolbarBindingBase {

    public static final BindingIncludes sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout mRoot;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.livegps.R.id.toolbar, 1);
        sViewsWithIds.put(com.livegps.R.id.tvActionTitle, 2);
        sViewsWithIds.put(com.livegps.R.id.tvSave, 3);
        sViewsWithIds.put(com.livegps.R.id.container, 4);
    }

    public ToolbarBinding(BindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root, and 1 to 4 as listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ToolbarBinding(BindingComponent bindingComponent, View root, Object[] objects) {
        // localFieldCount is 0, so no fields are observed and onFieldChange always returns false.
        super(bindingComponent, root, 0, (FrameLayout) objects[4], (Toolbar) objects[1],
                (TextViewTranslatable) objects[2], (TextViewTranslatable) objects[3]);
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) objects[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only clears the flag set by invalidateAll.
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

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
