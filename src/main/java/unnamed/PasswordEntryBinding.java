/*
 * Concrete binding for the password dialog layout, which has no binding expressions. It maps views
 * into an array, hands them to PasswordDialogBinding, and tracks only a dirty flag. The
 * constructor marks the binding dirty and requests a rebind, executeBindings only clears the flag,
 * and no observable fields are watched.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanmenia.app.localisation.TextViewTranslatable;

public class PasswordEntryBinding extends PasswordDialogBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Each view id is mapped to its slot in the bindings array; slot 0 holds the root, which
        // gives 4 slots.
        sViewIds.put(com.livegps.R.id.passwordInput, 1);
        sViewIds.put(com.livegps.R.id.tvCancel, 2);
        sViewIds.put(com.livegps.R.id.tvAccept, 3);
    }

    public long mDirtyFlags = -1L;

    public final LinearLayout root;

    public PasswordEntryBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, sViewIds));
    }

    public PasswordEntryBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow sViewIds: 1 is passwordInput, 3 is tvAccept and 2 is tvCancel, passed
        // in the superclass's parameter order.
        super(bindingComponent, root, 0, (EditText) bindings[1], (TextViewTranslatable) bindings[3],
                (TextViewTranslatable) bindings[2]);

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(root);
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
            // The flag is zero only after executeBindings; both the initial -1 and the 1 set by
            // invalidateAll count as pending.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
