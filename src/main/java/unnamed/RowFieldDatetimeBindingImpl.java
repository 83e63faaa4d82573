/*
 * Concrete data binding of row_field_datetime. The constructor finds its five views by id and
 * hands them to RowFieldDatetimeBinding with a count of zero observed fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.livegps.R;

/**
 * Binding of layout/row_field_datetime: the views of RowFieldDatetimeBinding found by id.
 */
public class RowFieldDatetimeBindingImpl extends RowFieldDatetimeBinding {

    public RowFieldDatetimeBindingImpl(DataBindingComponent component, View root) {
        // findViewById also checks the view itself, so R.id.root resolves to root when the root
        // carries that id.
        super(component, root, 0, root.findViewById(R.id.root), root.findViewById(R.id.icon),
                root.findViewById(R.id.title), root.findViewById(R.id.container), root.findViewById(R.id.subtitle));
        // Tags the root with this binding so that data binding can later find the binding from the
        // view.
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
