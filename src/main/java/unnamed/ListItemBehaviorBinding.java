/*
 * Data binding for a behavior list row with an image, a title and a subtitle inside a
 * RelativeLayout root. It binds no variables, so it only keeps one dirty flag. invalidateAll sets
 * that flag and clearDirtyFlags resets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanmenia.app.localisation.TextViewTranslatable;

public class ListItemBehaviorBinding extends ListItemBehaviorBindingBase {
    public static final ViewDataBinding.BindingIncludes sIncludes = null;
    /**
     * Maps the three child ids to array slots 1 to 3; mapBindings puts the root in slot 0, hence
     * the size 4 below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.livegps.R.id.ivImage, 1);
        sViewsWithIds.put(com.livegps.R.id.tvBehaviorTitle, 2);
        sViewsWithIds.put(com.livegps.R.id.tvSubtitle, 3);
    }

    public ListItemBehaviorBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ListItemBehaviorBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        // The base receives image, root, title, subtitle, which is not slot order: the root comes
        // from slot 0.
        super(bindingComponent, view, 0, (ImageView) objArr[1], (RelativeLayout) objArr[0], (TextViewTranslatable) objArr[2], (TextViewTranslatable) objArr[3]);
        this.mDirtyFlags = -1L;
        // rootLayout is the field the base constructor stored from slot 0; its tag is cleared
        // before setRootTag records the view.
        this.rootLayout.setTag(null);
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
