/*
 * Concrete data binding for a row layout whose root holds three views with ids. A static table
 * gives each id a slot, mapBindings fills an array of the views in those slots, and the
 * constructor hands them to the superclass fields. No variables are bound, so binding only tracks
 * a dirty flag: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class ObjectSwitchItemBinding extends MapTerritoriesObjectsRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit reads dirty; the constructor's invalidateAll sets it to 1 and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is kept for the root; the ids take slots 1 to 3, which the next constructor reads
        // back by the same numbers.
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(com.livegps.R.id.objectColoredLine, 1);
        sViewsWithIds.put(com.livegps.R.id.title, 2);
        sViewsWithIds.put(com.livegps.R.id.switcher, 3);
    }

    public ObjectSwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ObjectSwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in alphabetical order of their id names, not slot order:
        // objectColoredLine from slot 1, then switcher from slot 3, then title from slot 2. Each
        // cast must match its slot in the static table.
        super(bindingComponent, root, 0, (View) bindings[1], (SwitchMaterial) bindings[3], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
            // Nothing is applied to views; clearing the flag is the whole binding pass.
            this.mDirtyFlags = 0;
        }
    }
}
