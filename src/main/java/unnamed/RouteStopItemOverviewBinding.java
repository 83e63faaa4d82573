/*
 * Data binding for a route stop row under a RelativeLayout root: a number layout, top and bottom
 * line views, an icon and a text. The constructor maps the views, passes the five children to the
 * parent and marks everything dirty. There are no variables or observed fields, so executeBindings
 * only clears the flags, setVariable returns true for any id, and hasPendingBindings stays true
 * until bindings first execute.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.livegps.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RouteStopItemOverviewBinding extends ImageRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numberL, 1);
        sViewsWithIds.put(R.id.top_line, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.bottom_line, 4);
        sViewsWithIds.put(R.id.text, 5);
    }

    public final RelativeLayout root;

    public long mDirtyFlags = -1L;

    public RouteStopItemOverviewBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 6 views: index 0 is the root and indexes 1 to 5 are the ids registered in
        // sViewsWithIds, from numberL to text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RouteStopItemOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views as bottom_line, icon, numberL, text, then top_line, which
        // is not their index order.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[5]
                , (View) bindings[2]
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
