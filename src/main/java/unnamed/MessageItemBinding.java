/*
 * Binds a root RelativeLayout with a message container and a message text view, both located
 * through the id table. It has no includes and no observed fields, so its only state is a single
 * dirty bit that invalidateAll sets and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MessageItemBinding extends RowMessageTextRightBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.livegps.R.id.llMessageContainer, 1);
        sViewsWithIds.put(com.livegps.R.id.tvMessageText, 2);
    }
    public long mDirtyFlags;
    public final RelativeLayout rlRoot;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 for the root, then 1 and 2 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no local fields, which is why onFieldChange reports false for
        // every id.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There is nothing to write into the views; this only clears the dirty bit, so
     * hasPendingBindings turns false.
     */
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
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
