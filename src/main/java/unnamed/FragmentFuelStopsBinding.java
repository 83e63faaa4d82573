/*
 * Data binding for the paged fuel stop list. DataBindingUtil inflates fragment_fuel_stops with no
 * parent, and the constructor finds the endless list and the text shown when there is no history.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.lanmenia.ui.util.EndlessRecyclerView;
import com.livegps.R;

/**
 * Binding of layout/fragment_fuel_stops: the paged list of fuel stops and its empty text.
 */
public class FragmentFuelStopsBinding extends SimpleViewDataBinding {
    public final EndlessRecyclerView recyclerView;
    public final TextView emptyHistoryTextView;

    public FragmentFuelStopsBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.emptyHistoryTextView = root.findViewById(R.id.emptyHistoryTextView);
    }

    public static FragmentFuelStopsBinding inflate(LayoutInflater inflater) {
        // The result type comes from the return type, so the mapper must build this class for this
        // layout.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_fuel_stops, null, false);
    }
}
