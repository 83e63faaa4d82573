/*
 * Inflates fragment_car_detail_alerts and keeps its placeholder view and EndlessRecyclerView as
 * public fields; bind wraps a view inflated elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.lanmenia.app.ui.car.car_detail.fragments.alerts.custom.EndlessRecyclerView;
import com.livegps.R;

/** Binding of the car alerts tab (fragment_car_detail_alerts). */
public final class FragmentCarDetailAlertsBinding implements ViewBinding {
    public final FrameLayout root;
    public final View placeholderView;
    public final EndlessRecyclerView recyclerView;

    private FragmentCarDetailAlertsBinding(View view) {
        // The root must be a FrameLayout or this cast throws.
        root = (FrameLayout) view;
        placeholderView = view.findViewById(R.id.placeholderView);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentCarDetailAlertsBinding bind(View view) {
        return new FragmentCarDetailAlertsBinding(view);
    }

    public static FragmentCarDetailAlertsBinding inflate(LayoutInflater inflater) {
        // There is no parent, so there are no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentCarDetailAlertsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params only; it is attached below when asked, which
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_car_detail_alerts, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentCarDetailAlertsBinding(view);
    }
}
