/*
 * Binds the car filter panel: the constructor wraps each of five included tab views in a Tab that
 * finds its own text and indicator, then takes the empty-groups text and the group list by id.
 * inflate builds the binding directly, and no bind exists for a view inflated elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/map_car_filter: the five status tabs with their counts and the tree of car groups.
 */
public final class MapCarFilterBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Each Tab searches only inside its own included root, so the same ids repeated across the
     * five tabs do not clash.
     */
    public final Tab allCars;
    public final Tab drivingCars;
    public final Tab standingCars;
    public final Tab ignitionCars;
    public final Tab noDataCars;
    public final TextView tvNoGroups;
    public final RecyclerView recycler;

    private MapCarFilterBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // If an include is missing, findViewById returns null and the Tab constructor throws a
        // NullPointerException.
        this.allCars = new Tab(rootView.findViewById(R.id.allCars));
        this.drivingCars = new Tab(rootView.findViewById(R.id.drivingCars));
        this.standingCars = new Tab(rootView.findViewById(R.id.standingCars));
        this.ignitionCars = new Tab(rootView.findViewById(R.id.ignitionCars));
        this.noDataCars = new Tab(rootView.findViewById(R.id.noDataCars));
        this.tvNoGroups = rootView.findViewById(R.id.tvNoGroups);
        this.recycler = rootView.findViewById(R.id.recycler);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MapCarFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapCarFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.map_car_filter, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new MapCarFilterBinding((LinearLayout) root);
    }

    /** layout/map_car_filter_tab. */
    public static final class Tab {
        public final View root;
        public final TextView tabText;
        public final View tabIndicator;

        /**
         * Package-private: only this binding creates tabs.
         */
        Tab(View root) {
            this.root = root;
            tabText = root.findViewById(R.id.tabText);
            tabIndicator = root.findViewById(R.id.tabIndicator);
        }

        public View getRoot() {
            return root;
        }
    }
}
