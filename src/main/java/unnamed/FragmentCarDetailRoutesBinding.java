/*
 * Inflates fragment_car_detail_routes with no parent and splits its views into the coordinator
 * root, the route list sheet, the period bar group and the loader group. DateBar looks up its text
 * and arrows only inside the dateBar view, while Loading just keeps the view it is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/** Binding of the car's routes tab (fragment_car_detail_routes): map, period bar, loader and the route list sheet. */
public final class FragmentCarDetailRoutesBinding implements ViewBinding {
    public final CoordinatorLayout mapContainer;
    public final RecyclerView bottomSheet;
    public final DateBar dateBar;
    public final Loading loading;

    /** The period bar: the period's text (tap to pick a range) between previous and next. */
    public static final class DateBar {
        public final TextView refreshView;
        public final ImageView previousDayButton;
        public final ImageView nextDayButton;

        DateBar(View view) {
            refreshView = view.findViewById(R.id.refreshView);
            previousDayButton = view.findViewById(R.id.previousDayButton);
            nextDayButton = view.findViewById(R.id.nextDayButton);
        }
    }

    /** The loader shown while the period loads. */
    public static final class Loading {
        public final View loadingView;

        /**
         * Given the loadingView itself, so loadingView is that view, not a child of it.
         */
        Loading(View view) {
            loadingView = view;
        }
    }

    private FragmentCarDetailRoutesBinding(View view) {
        // The root must be a CoordinatorLayout or this cast throws.
        mapContainer = (CoordinatorLayout) view;
        bottomSheet = view.findViewById(R.id.bottomSheet);
        dateBar = new DateBar(view.findViewById(R.id.dateBar));
        loading = new Loading(view.findViewById(R.id.loadingView));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return mapContainer;
    }

    public static FragmentCarDetailRoutesBinding inflate(LayoutInflater inflater) {
        // There is no parent, so there are no parent layout params and no attaching.
        return new FragmentCarDetailRoutesBinding(inflater.inflate(R.layout.fragment_car_detail_routes, null, false));
    }
}
