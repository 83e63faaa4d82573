/*
 * Data binding for a car row: it finds the row's views through SPARSE_VIEW_IDS, passes them to
 * RowHeaderBinding and keeps a single dirty bit. No variables or observable fields are bound, so
 * clearing the flags is the whole of a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.livegps.R;

public class CarItemBinding2 extends RowHeaderBinding {

    public static final BindingBase.BindingIncludes INCLUDES = null;
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(R.id.semiL, 1);
        SPARSE_VIEW_IDS.put(R.id.ivCarIcon, 2);
        SPARSE_VIEW_IDS.put(R.id.tvCarNumber, 3);
        SPARSE_VIEW_IDS.put(R.id.tvCarLabel, 4);
    }

    /**
     * Starts at -1 so every bit is set and the binding counts as pending before anything runs; the
     * constructor then narrows it to 1 through invalidateAll.
     */
    public long dirtyFlags = -1;

    public CarItemBinding2(BindingComponent component, View root) {
        // The array has five slots; the other constructor reads slot 0 as the RelativeLayout root
        // and slots 1 to 4 as the views numbered in SPARSE_VIEW_IDS.
        this(component, root, BindingBase.mapBindings(component, root, 5, INCLUDES, SPARSE_VIEW_IDS));
    }

    public CarItemBinding2(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (RelativeLayout) bindings[0],
                (LinearLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }
}
