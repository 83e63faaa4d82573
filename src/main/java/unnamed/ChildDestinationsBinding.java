/*
 * Holds the destinations part's views: the LinearLayout that lists destinations and the add
 * button, both found once by id. Instances come only through inflate or bind, since the
 * constructor is private.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/reservations_child_destinations: the destinations and the button adding one.
 */
public final class ChildDestinationsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout llDestinations;
    public final Button btnAddDestination;

    private ChildDestinationsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.llDestinations = rootView.findViewById(R.id.llDestinations);
        this.btnAddDestination = rootView.findViewById(R.id.btnAddDestination);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChildDestinationsBinding inflate(LayoutInflater inflater) {
        // A detached inflate: the root's layout_ attributes wait for whichever container later
        // adds it.
        return inflate(inflater, null, false);
    }

    public static ChildDestinationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the root itself, and addView then attaches it, so
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.reservations_child_destinations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChildDestinationsBinding bind(View root) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ChildDestinationsBinding((LinearLayout) root);
    }
}
