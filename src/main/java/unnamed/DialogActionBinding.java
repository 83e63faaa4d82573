/*
 * Data binding for an action dialog layout: views are looked up by id into a nine-slot array,
 * cast, and handed to DialogActionBindingBase, while the outer RelativeLayout is kept here as
 * rootLayout. A single dirty flag tracks pending work: invalidateAll sets it and asks for a
 * rebind, and executeBindings only clears it, since no variables or observable fields are bound.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.livegps.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lanmenia.ui.Button;

public class DialogActionBinding extends DialogActionBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(R.id.rootLayout, 1);
        SPARSE_VIEW_IDS.put(R.id.title, 2);
        SPARSE_VIEW_IDS.put(R.id.descriptionL, 3);
        SPARSE_VIEW_IDS.put(R.id.description, 4);
        SPARSE_VIEW_IDS.put(R.id.ok, 5);
        SPARSE_VIEW_IDS.put(R.id.secondaryOk, 6);
        SPARSE_VIEW_IDS.put(R.id.cancel, 7);
        SPARSE_VIEW_IDS.put(R.id.progress, 8);
    }
    /**
     * Slot 0 of the bindings array; this is not the view with id R.id.rootLayout, which sits in
     * slot 1 and is passed to the base as a CardView.
     */
    public final RelativeLayout rootLayout;
    /**
     * Begins at -1, so the binding reports pending work even before invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public DialogActionBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 9, INCLUDES, SPARSE_VIEW_IDS));
    }

    public DialogActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[7], (TextView) bindings[4], (LinearLayout) bindings[3],
                (Button) bindings[5], (ProgressBar) bindings[8], (CardView) bindings[1], (Button) bindings[6],
                (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
