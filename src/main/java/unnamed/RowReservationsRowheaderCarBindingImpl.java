/*
 * Concrete data binding for the car row header: the constructor finds five views by id and passes
 * them to RowReservationsRowheaderCarBinding. The overrides report that nothing is observed, bound
 * or pending.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.livegps.R;

/**
 * Binding of layout/row_reservations_rowheader_car: the views of RowReservationsRowheaderCarBinding found by id.
 */
public class RowReservationsRowheaderCarBindingImpl extends RowReservationsRowheaderCarBinding {

    public RowReservationsRowheaderCarBindingImpl(DataBindingComponent component, View root) {
        // findViewById takes its type from each parameter. Swapping the two TextView ids would
        // still compile, but it would bind tvCarLabel and tvCarNumber to each other's view.
        super(component, root, 0, root.findViewById(R.id.ivCarIcon), root.findViewById(R.id.llClickable),
                root.findViewById(R.id.semiL), root.findViewById(R.id.tvCarLabel), root.findViewById(R.id.tvCarNumber));
        // Tags the root with this binding, so the library can find the binding from the view.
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
