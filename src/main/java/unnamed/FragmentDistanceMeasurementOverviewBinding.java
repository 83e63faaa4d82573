/*
 * Inflates the distance measurement overview and looks up, once, the back button, the start and
 * finish pickers with their texts, a loader, the help, duration and distance texts, and the map's
 * container. Callers fill these fields after inflate, because the binding sets no text or
 * visibility itself. Both inflate overloads go through the three-argument one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/fragment_distance_measurement_overview: start and finish fields, result texts and the map.
 */
public final class FragmentDistanceMeasurementOverviewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    /**
     * Held as plain View, so only View methods such as click listeners and visibility reach it
     * without a cast.
     */
    public final View startButton;
    public final View finishButton;
    public final TextView startText;
    public final TextView finishText;
    public final ProgressBar loader;
    public final TextView distanceMeasurementHelpText;
    public final TextView distanceMeasurementDurationText;
    public final TextView distanceMeasurementDistanceText;
    public final FrameLayout mapContainer;

    private FragmentDistanceMeasurementOverviewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById yields null for an id the layout lacks, and the field then stays null.
        this.backButton = rootView.findViewById(R.id.backButton);
        this.startButton = rootView.findViewById(R.id.startButton);
        this.finishButton = rootView.findViewById(R.id.finishButton);
        this.startText = rootView.findViewById(R.id.startText);
        this.finishText = rootView.findViewById(R.id.finishText);
        this.loader = rootView.findViewById(R.id.loader);
        this.distanceMeasurementHelpText = rootView.findViewById(R.id.distanceMeasurementHelpText);
        this.distanceMeasurementDurationText = rootView.findViewById(R.id.distanceMeasurementDurationText);
        this.distanceMeasurementDistanceText = rootView.findViewById(R.id.distanceMeasurementDistanceText);
        this.mapContainer = rootView.findViewById(R.id.mapContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDistanceMeasurementOverviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDistanceMeasurementOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so the returned view stays the LinearLayout cast
        // below. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_distance_measurement_overview, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentDistanceMeasurementOverviewBinding((LinearLayout) root);
    }
}
