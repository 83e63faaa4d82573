/*
 * Data binding for a text input row under a LinearLayout root: a TextInputLayout, its edit field,
 * a hint and an error message. The constructor maps the views, passes the four children to the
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

public class EditTextBindingImpl extends EditTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTextInput, 1);
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.hint, 3);
        sViewsWithIds.put(R.id.error_message, 4);
    }

    public final LinearLayout root;

    public long mDirtyFlags = -1L;

    public EditTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps 5 views: index 0 is the root and indexes 1 to 4 are the ids registered in
        // sViewsWithIds, from layoutTextInput to error_message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public EditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views as edit, error_message, hint, then layoutTextInput, which
        // is not their index order.
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextInputLayout) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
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
