/*
 * Binds the route report detail screen, keeping the toolbar and the endless list directly and
 * grouping the rest into two plain holders: Content for the header and Loading for the overlay.
 * Every view, including those in the holders, is found from the same root, so ids have to be
 * unique across the whole layout. The root is kept as a plain View, so any root layout type is
 * accepted.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lanmenia.ui.util.EndlessRecyclerView;
import com.livegps.R;

/**
 * Binding of layout/activity_routes_reports_detail: toolbar, the vehicle's report header (content),
 * the endless list of routes and stops and the loading overlay.
 */
public class ActivityRoutesReportsDetailBinding implements ViewBinding {
    private final View root;
    public final Toolbar toolbar;
    public final EndlessRecyclerView recyclerView;
    public final Content content;
    public final Loading loadingLayout;

    private ActivityRoutesReportsDetailBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recyclerView);
        // Content and Loading each search the whole root rather than a sub-view, which is why they
        // are handed root here.
        content = new Content(root);
        loadingLayout = new Loading(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityRoutesReportsDetailBinding inflate(LayoutInflater inflater) {
        // No parent is given and no cast is made, so the root is returned as inflated and must be
        // attached by the caller.
        return new ActivityRoutesReportsDetailBinding(inflater.inflate(R.layout.activity_routes_reports_detail, null, false));
    }

    /** The report header of the vehicle. */
    public static class Content {
        public final TextView detailNr, detailLabel, driversText, fuelText, fuelUnitText, distanceText, drivingTimeText, stoppedTimeText, carIdLayout;
        public final View driversContainer;
        public final ImageView detailIcon;

        /**
         * Each lookup searches the whole screen; a field is null when the layout has no view with
         * that id.
         */
        Content(View v) {
            detailNr = v.findViewById(R.id.detailNr);
            detailLabel = v.findViewById(R.id.detailLabel);
            driversContainer = v.findViewById(R.id.driversContainer);
            driversText = v.findViewById(R.id.driversText);
            fuelText = v.findViewById(R.id.fuelText);
            fuelUnitText = v.findViewById(R.id.fuelUnitText);
            distanceText = v.findViewById(R.id.distanceText);
            drivingTimeText = v.findViewById(R.id.drivingTimeText);
            stoppedTimeText = v.findViewById(R.id.stoppedTimeText);
            detailIcon = v.findViewById(R.id.detailIcon);
            carIdLayout = v.findViewById(R.id.carIdLayout);
        }
    }

    /**
     * Holds the loading overlay; like Content it searches the whole root, so loadingOverlay is
     * null if the layout has no view with that id.
     */
    public static class Loading {
        public final View loadingOverlay;

        Loading(View v) {
            loadingOverlay = v.findViewById(R.id.loadingOverlay);
        }
    }
}
