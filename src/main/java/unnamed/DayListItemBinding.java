/*
 * Binding for a day list row that binds no variables. The first constructor maps the root into a
 * 14-slot array using the id table and hands it to the second constructor. The second casts each
 * slot to its widget type, passes the views to the base class, clears the root's tag and
 * invalidates. executeBindings only clears the dirty flag, because there is nothing to push to the
 * views.
 */
package unnamed;

import android.view.View;

import com.lanmenia.app.localisation.TextViewTranslatable;

public class DayListItemBinding extends DayListItemBindingBase {
    public static final ViewDataBinding.i sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, from 1 to 13; slot 0 is not in the
     * table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.livegps.R.id.tvHint, 1);
        sViewsWithIds.put(com.livegps.R.id.rlItemLayout, 2);
        sViewsWithIds.put(com.livegps.R.id.rlCircleContainer, 3);
        sViewsWithIds.put(com.livegps.R.id.ivCircle, 4);
        sViewsWithIds.put(com.livegps.R.id.tvCircleText, 5);
        sViewsWithIds.put(com.livegps.R.id.llTextContainer, 6);
        sViewsWithIds.put(com.livegps.R.id.tvTextTitle, 7);
        sViewsWithIds.put(com.livegps.R.id.tvTextSubtitle, 8);
        sViewsWithIds.put(com.livegps.R.id.tvChildCount, 9);
        sViewsWithIds.put(com.livegps.R.id.tvTimeDiff, 10);
        sViewsWithIds.put(com.livegps.R.id.ivArrow, 11);
        sViewsWithIds.put(com.livegps.R.id.dayNameLayout, 12);
        sViewsWithIds.put(com.livegps.R.id.dayName, 13);
    }

    /**
     * Starts with all bits set, becomes 1 when the constructor calls invalidateAll, and is reset
     * to 0 by executeBindings; hasPendingBindings reports true while it is non-zero.
     */
    public long mDirtyFlags = -1L;

    public DayListItemBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count: slot 0 plus the 13 ids in the table.
        this(bindingComponent, root, ViewDataBinding.x(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public DayListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor takes them, not in slot order. For
        // example, slot 13 (dayName) comes first and slot 0 is the eighth view.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[13], (android.widget.RelativeLayout) bindings[12], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[6], (android.widget.RelativeLayout) bindings[3], (android.widget.RelativeLayout) bindings[2], (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[5], (TextViewTranslatable) bindings[1], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[10]);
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
        // No observable fields are bound, so no change is ever handled.
        return false;
    }
}
