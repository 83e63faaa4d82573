/*
 * Concrete data binding for a layout whose root holds nine views with ids. A static table gives
 * each id a slot, mapBindings fills an array of the views in those slots, and the constructor
 * hands them to the superclass fields. The layout binds no variables, so binding work only tracks
 * a dirty flag: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.lanmenia.app.localisation.TextViewTranslatable;

public class DrawMapBinding extends AddTerritoryMapBinding {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    /**
     * Starts at -1 so every bit reads dirty; the constructor's invalidateAll then sets it to 1,
     * and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is kept for the root view; the ids here take slots 1 to 9, which the next
        // constructor reads back by the same numbers.
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(com.livegps.R.id.mapContainer, 1);
        sViewsWithIds.put(com.livegps.R.id.drawLayout, 2);
        sViewsWithIds.put(com.livegps.R.id.tvHint, 3);
        sViewsWithIds.put(com.livegps.R.id.bStartDrawing, 4);
        sViewsWithIds.put(com.livegps.R.id.llOptions, 5);
        sViewsWithIds.put(com.livegps.R.id.bClear, 6);
        sViewsWithIds.put(com.livegps.R.id.bCancel, 7);
        sViewsWithIds.put(com.livegps.R.id.rlSave, 8);
        sViewsWithIds.put(com.livegps.R.id.tvSave, 9);
    }

    public DrawMapBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the array size: the root in slot 0 plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DrawMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in alphabetical order of their id names, not slot order, so
        // each cast must match the slot in the static table; for example bClear sits in slot 6 and
        // is passed second.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[7], (AppCompatButton) bindings[6], (AppCompatButton) bindings[4], (FrameLayout) bindings[2], (LinearLayout) bindings[5], (FrameLayout) bindings[1], (RelativeLayout) bindings[8], (TextView) bindings[3], (TextViewTranslatable) bindings[9]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind request sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is applied to views; clearing the flag is the whole binding pass, and
            // hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
