/*
 * Shared base for data bindings that carry no variables. The constructor registers the root as
 * this binding's tag, every binding hook does nothing or returns false, and include binds a nested
 * layout found under the root.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the ui module's binding classes whose layouts bind no variables: the views are found by
 * id, included layouts get their own binding, and there is nothing to rebind.
 */
public abstract class SimpleViewDataBinding extends ViewDataBinding {

    protected SimpleViewDataBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Tagging the root is what lets DataBindingUtil.getBinding find this binding from the view
        // later.
        setRootTag(root);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T include(DataBindingComponent component, View root, int id, int layoutId) {
        // The unchecked cast relies on the caller's T matching the binding made for layoutId; a
        // mismatch only fails where the result is used.
        return (T) bind(component, root.findViewById(id), layoutId);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
