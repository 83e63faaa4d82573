/*
 * Keeps the reservation map screen's toolbar, its title and the progress bar of the included
 * progress layout, all looked up from the root once at construction. The nested ProgressBarLayout
 * mirrors the include, so callers reach the bar as progressBarLayout.progressBar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/activity_reservation_map: toolbar with its title, and the progress of the loading route.
 */
public final class ActivityReservationMapBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView titleTextView;
    public final ProgressBarLayout progressBarLayout;

    /** The included progress layout. */
    public static final class ProgressBarLayout {
        public final ProgressBar progressBar;

        ProgressBarLayout(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }
    }

    private ActivityReservationMapBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.titleTextView = rootView.findViewById(R.id.titleTextView);
        // The progress bar is looked up from the screen's root, not from the included layout's own
        // view, so its id has to be unique across the whole layout.
        this.progressBarLayout = new ProgressBarLayout(rootView.findViewById(R.id.progressBar));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityReservationMapBinding inflate(LayoutInflater inflater) {
        return new ActivityReservationMapBinding((LinearLayout) inflater.inflate(R.layout.activity_reservation_map, null, false));
    }
}
