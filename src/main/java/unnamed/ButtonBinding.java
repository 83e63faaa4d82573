/*
 * Builds the button binding on top of ItemButtonBinding by passing it the end and start icons, the
 * container, the progress bar and the title, all found by id, and then tags the root. The binding
 * hooks are no-ops: field changes are ignored, executeBindings does nothing and no bindings are
 * ever reported pending.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.livegps.R;

/**
 * Binding of layout/button: the views of ItemButtonBinding found by id.
 */
public class ButtonBinding extends ItemButtonBinding {

    public ButtonBinding(DataBindingComponent component, View root) {
        super(component, root, 0, root.findViewById(R.id.iconEnd), root.findViewById(R.id.iconStart),
                root.findViewById(R.id.container), root.findViewById(R.id.progressBar), root.findViewById(R.id.titleView));
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
