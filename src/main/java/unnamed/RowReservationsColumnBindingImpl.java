/*
 * Concrete data binding for the column titles: the constructor finds the titles view by id and
 * hands it to RowReservationsColumnBinding. The overrides report nothing to observe, bind or
 * refresh.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.livegps.R;

/**
 * Binding of layout/row_reservations_column: the views of RowReservationsColumnBinding found by id.
 */
public class RowReservationsColumnBindingImpl extends RowReservationsColumnBinding {

    public RowReservationsColumnBindingImpl(DataBindingComponent component, View root) {
        // 0 local fields means no observables are registered, which is why onFieldChange just
        // returns false.
        super(component, root, 0, root.findViewById(R.id.columnTitles));
        // Stores this binding as the root's tag, so the data binding library can look it up later.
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
