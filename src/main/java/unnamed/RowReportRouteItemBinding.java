/*
 * Holds typed references to a route report row: inflate creates the row from its layout. The
 * constructor then finds the icon, the name, label and driver texts, the distance, driving,
 * stopped and fuel texts, and two inner containers, all by id. The root FrameLayout is kept as
 * both root and llMain.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * Binding of layout/row_report_route_item: one vehicle's row of the route report.
 */
public class RowReportRouteItemBinding implements ViewBinding {
    private final FrameLayout root;
    public final ImageView carIcon;
    public final TextView tvCarName, tvCarLabel, tvDrivers, tvDistanceValue, tvDistanceSecondaryValue, tvDrivingValue, tvStoppedValue, tvFuelValue, tvFuelUnit;
    public final LinearLayout rlDrivers, llClickable;
    public final FrameLayout llMain;

    private RowReportRouteItemBinding(FrameLayout v) {
        root = v;
        // llMain and root name the same FrameLayout, so a change made through either affects the
        // whole row.
        llMain = v;
        carIcon = v.findViewById(R.id.carIcon);
        tvCarName = v.findViewById(R.id.tvCarName);
        tvCarLabel = v.findViewById(R.id.tvCarLabel);
        tvDrivers = v.findViewById(R.id.tvDrivers);
        tvDistanceValue = v.findViewById(R.id.tvDistanceValue);
        tvDistanceSecondaryValue = v.findViewById(R.id.tvDistanceSecondaryValue);
        tvDrivingValue = v.findViewById(R.id.tvDrivingValue);
        tvStoppedValue = v.findViewById(R.id.tvStoppedValue);
        tvFuelValue = v.findViewById(R.id.tvFuelValue);
        tvFuelUnit = v.findViewById(R.id.tvFuelUnit);
        rlDrivers = v.findViewById(R.id.rlDrivers);
        llClickable = v.findViewById(R.id.llClickable);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static RowReportRouteItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.row_report_route_item, parent, false);
        // Unlike the other row bindings, a null parent is tolerated here. With attachToParent true
        // and parent null, the row is returned unattached instead of throwing.
        if (attachToParent && parent != null) {
            parent.addView(v);
        }
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new RowReportRouteItemBinding((FrameLayout) v);
    }
}
