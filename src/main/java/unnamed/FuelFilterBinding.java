/*
 * Data binding for the fuel filter screen. DataBindingUtil inflates activity_fuel_filter, and the
 * constructor finds the toolbar, the from and to date rows with their texts, the type spinner, the
 * vehicles row, the summary text and the apply and reset buttons. It sets no values or listeners,
 * so the screen fills the texts and reacts to the buttons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/activity_fuel_filter: period, type and vehicles of the fuel summary.
 */
public class FuelFilterBinding extends SimpleViewDataBinding {
    public final Toolbar toolbar;
    /**
     * The date and vehicle rows are held as plain View, so only View methods such as click
     * listeners reach them. The chosen values are shown in the TextView fields beside them.
     */
    public final View fromDateButton;
    public final TextView fromDateText;
    public final View toDateButton;
    public final TextView toDateText;
    public final Spinner typeSpinner;
    public final View vehiclesButton;
    public final TextView summaryText;
    public final Button bApply;
    public final Button bReset;

    public FuelFilterBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.fromDateButton = root.findViewById(R.id.fromDateButton);
        this.fromDateText = root.findViewById(R.id.fromDateText);
        this.toDateButton = root.findViewById(R.id.toDateButton);
        this.toDateText = root.findViewById(R.id.toDateText);
        this.typeSpinner = root.findViewById(R.id.typeSpinner);
        this.vehiclesButton = root.findViewById(R.id.vehiclesButton);
        this.summaryText = root.findViewById(R.id.summaryText);
        this.bApply = root.findViewById(R.id.bApply);
        this.bReset = root.findViewById(R.id.bReset);
    }

    public static FuelFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_fuel_filter, null, false);
    }
}
