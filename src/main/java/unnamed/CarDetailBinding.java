/*
 * Inflates the car detail overview layout and finds its views once. Callers then reach the list,
 * the overlay, both fabs and the panel's progress bar through fields rather than repeated lookups.
 * inflate is the only way to build one, and the private constructor expects the inflated root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.livegps.R;

/** Binding of the car detail overview tab (fragment_car_detail_currently): map, sheet list, loader panel and the two fabs. */
public final class CarDetailBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final RecyclerView recycler;
    public final View overlay;
    public final FloatingActionButton fabFirst;
    public final CountFab fabSecond;
    public final Panel panel;

    /** The loader panel; its header is the progress shown while a request runs. */
    public static final class Panel {
        public final ProgressBar header;

        Panel(View view) {
            header = view.findViewById(R.id.header);
        }
    }

    private CarDetailBinding(View view) {
        // The layout's root must be a CoordinatorLayout, or this cast throws.
        rootLayout = (CoordinatorLayout) view;
        recycler = view.findViewById(R.id.recycler);
        overlay = view.findViewById(R.id.overlay);
        fabFirst = view.findViewById(R.id.fabFirst);
        fabSecond = view.findViewById(R.id.fabSecond);
        // The header is looked up inside the panel view, so it must be a child of R.id.panel; if
        // the panel is missing, the Panel constructor fails.
        panel = new Panel(view.findViewById(R.id.panel));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    public static CarDetailBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent, so its layout_ attributes are not applied until
        // it is added to a container; attaching it is left to the caller.
        return new CarDetailBinding(inflater.inflate(R.layout.fragment_car_detail_currently, null, false));
    }
}
