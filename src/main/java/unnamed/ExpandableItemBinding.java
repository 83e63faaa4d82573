/*
 * Binds the views of an expandable list item layout: a checkbox, error, add and extra-data texts,
 * an expandable section and a child container. The first constructor resolves seven view slots
 * through x using the id-to-slot table, then hands them to the second constructor. That
 * constructor passes the typed views to the base class and keeps slot 0 as the root. Dirty
 * tracking uses a single bit: u sets it and calls C, s reports it, k clears it, and y ignores
 * every field change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.livegps.R;
import com.lanmenia.app.localisation.TextViewTranslatable;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExpandableItemBinding extends ExpandableItemBindingBase {

    public static final l71.i sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout view id to its slot in the bindings array; slot 0, the root, has no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.tvError, 2);
        sViewsWithIds.put(R.id.tvAdd, 3);
        sViewsWithIds.put(R.id.tvAdditionalData, 4);
        sViewsWithIds.put(R.id.expandable_layout, 5);
        sViewsWithIds.put(R.id.llChildren, 6);
    }

    /**
     * Read and written only under this object's lock in u, s and k.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mRoot;

    public ExpandableItemBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, x(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ExpandableItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[1]
                , (ExpandableLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextViewTranslatable) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        F(root);
        u();
    }

    @Override
    public void u() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        C();
    }

    @Override
    public boolean s() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void k() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean y(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
