/*
 * Holds the views of the fuel graph layout, each looked up once by id in the constructor: a date
 * range picker, the graph, two buttons, a loading view, and the summary containers and texts.
 * inflate builds the layout through DataBindingUtil and returns its binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.lanmenia.app.custom.calendar.view.CalendarSelectView;
import com.lanmenia.app.ui.fuel.fragments.graph.custom.FuelGraph;
import com.livegps.R;

/**
 * Binding for fragment_fuel_graph: its views found by id.
 */
public class FragmentFuelGraphBinding extends SimpleViewDataBinding {
    public final CalendarSelectView dateRangePicker;
    public final FuelGraph fuelGraph;
    public final Button btnCan;
    public final Button btnNonCan;
    public final View loadingView;
    public final LinearLayout llFuelSummary;
    public final LinearLayout graphDetails;
    public final LinearLayout llGraphData;
    public final TextView tvSelectedTime;
    public final TextView tvTotalBeginning;
    public final TextView tvTotalFinal;

    /**
     * findViewById returns null when an id is missing from the layout, so the matching field then
     * stays null for the life of the binding.
     */
    public FragmentFuelGraphBinding(DataBindingComponent component, View v) {
        super(component, v);
        this.dateRangePicker = v.findViewById(R.id.dateRangePicker);
        this.fuelGraph = v.findViewById(R.id.fuelGraph);
        this.btnCan = v.findViewById(R.id.btnCan);
        this.btnNonCan = v.findViewById(R.id.btnNonCan);
        this.loadingView = v.findViewById(R.id.loadingView);
        this.llFuelSummary = v.findViewById(R.id.llFuelSummary);
        this.graphDetails = v.findViewById(R.id.graphDetails);
        this.llGraphData = v.findViewById(R.id.llGraphData);
        this.tvSelectedTime = v.findViewById(R.id.tvSelectedTime);
        this.tvTotalBeginning = v.findViewById(R.id.tvTotalBeginning);
        this.tvTotalFinal = v.findViewById(R.id.tvTotalFinal);
    }

    public static FragmentFuelGraphBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attach set to false, the root is not added to any view group and
        // no parent layout params are applied; the caller must place it.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_fuel_graph, null, false);
    }
}
