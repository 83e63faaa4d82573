/*
 * Binding for a timeline row that binds no variables. The first constructor maps the root into
 * nine slots using the id table. The second casts them to the row's image, layouts and text views
 * in the order the base class takes them, clears the root's tag and invalidates. executeBindings
 * only clears the dirty flag.
 */
package unnamed;

import android.view.View;

public class TimelineItemBinding extends TimelineItemBindingBase {
    public static final ViewDataBinding.i sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 8; slot 0 is not in the table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.livegps.R.id.rlItemLayout, 1);
        sViewsWithIds.put(com.livegps.R.id.rlCircleContainer, 2);
        sViewsWithIds.put(com.livegps.R.id.ivCircle, 3);
        sViewsWithIds.put(com.livegps.R.id.tvCircleText, 4);
        sViewsWithIds.put(com.livegps.R.id.llTextContainer, 5);
        sViewsWithIds.put(com.livegps.R.id.tvTextTitle, 6);
        sViewsWithIds.put(com.livegps.R.id.tvTextSubtitle, 7);
        sViewsWithIds.put(com.livegps.R.id.tvTimeDiff, 8);
    }

    /**
     * All bits are set until the constructor's invalidateAll makes it 1; executeBindings resets it
     * to 0, and non-zero means bindings are pending.
     */
    public long mDirtyFlags = -1L;

    public TimelineItemBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count: slot 0 plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.x(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public TimelineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[5], (android.widget.RelativeLayout) bindings[2], (android.widget.RelativeLayout) bindings[1], (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[8]);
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
