/*
 * View binding of row_detail_routes_info that also serves as a SummaryBinding. Its title is a
 * public field. Four Cell objects are built around the distance, fuel, driving and stopped views
 * and handed out through the interface getters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/** Binding of the car detail "today" routes summary row (row_detail_routes_info). */
public final class RowDetailRoutesInfoBinding implements ViewBinding, SummaryBinding {
    public final LinearLayout root;
    public final TextView tvTitle;
    private final Cell distance;
    private final Cell fuel;
    private final Cell driving;
    private final Cell stopped;

    private RowDetailRoutesInfoBinding(View view) {
        root = (LinearLayout) view;
        tvTitle = view.findViewById(R.id.tvTitle);
        // Each Cell is created once here, so every getter call returns the same instance for this
        // row.
        distance = new Cell(view.findViewById(R.id.distance));
        fuel = new Cell(view.findViewById(R.id.fuel));
        driving = new Cell(view.findViewById(R.id.driving));
        stopped = new Cell(view.findViewById(R.id.stopped));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public Cell getDistance() {
        return distance;
    }

    @Override
    public Cell getFuel() {
        return fuel;
    }

    @Override
    public Cell getDriving() {
        return driving;
    }

    @Override
    public Cell getStopped() {
        return stopped;
    }

    public static RowDetailRoutesInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added by hand when asked, so the root is the row
        // itself. In that case parent must be non-null.
        View view = inflater.inflate(R.layout.row_detail_routes_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new RowDetailRoutesInfoBinding(view);
    }
}
