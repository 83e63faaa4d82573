/*
 * Data binding for a date period form with two date labels, two date spinners, a booking time
 * label and a map error container. The layout binds no variables, so the binding only tracks a
 * single dirty flag. invalidateAll sets that flag and clearDirtyFlags resets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

public class DatePeriodFieldsBinding extends DatePeriodFieldsBindingBase {
    public static final ViewDataBinding.BindingIncludes sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings fills; slot 0 is the root,
     * so the seven slots passed below cover indexes 0 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(com.livegps.R.id.tvFromDate, 1);
        sViewsWithIds.put(com.livegps.R.id.tvToDate, 2);
        sViewsWithIds.put(com.livegps.R.id.sFromDate, 3);
        sViewsWithIds.put(com.livegps.R.id.sToDate, 4);
        sViewsWithIds.put(com.livegps.R.id.tvBookingTime, 5);
        sViewsWithIds.put(com.livegps.R.id.llMapError, 6);
    }

    public DatePeriodFieldsBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public DatePeriodFieldsBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots go in the order the base constructor expects rather than by index: 6 for the error
        // container, 3 and 4 for the spinners, then 5, then the labels in 1 and 2.
        super(bindingComponent, view, 0, (LinearLayout) objArr[6], (AppCompatSpinner) objArr[3], (AppCompatSpinner) objArr[4], (TextView) objArr[5], (TextView) objArr[1], (TextView) objArr[2]);
        // Starts with every bit set; invalidateAll below then narrows it to 1 and requests the
        // first rebind, so hasPendingBindings is true until clearDirtyFlags runs.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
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
