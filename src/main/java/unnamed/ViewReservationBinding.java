/*
 * Holds typed references to the reservation screen's views, so an activity can set texts and
 * button listeners without its own lookups. inflate builds the layout once, and the private
 * constructor resolves each id against that root. getRoot hands the root to the activity for
 * setContentView. Every field comes from findViewById, so an id missing from the layout leaves
 * that field null instead of failing here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/activity_reservation_view: one reservation's details, its edit and map buttons and the small map.
 */
public final class ViewReservationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView typeText;
    public final TextView nameText;
    public final TextView datesText;
    public final TextView destinationsText;
    public final Button editButton;
    public final Button mapButton;
    public final FrameLayout mapContainer;

    /**
     * Each lookup searches the whole root subtree, so ids must be unique in the layout for the
     * intended view to be found.
     */
    private ViewReservationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.typeText = rootView.findViewById(R.id.typeText);
        this.nameText = rootView.findViewById(R.id.nameText);
        this.datesText = rootView.findViewById(R.id.datesText);
        this.destinationsText = rootView.findViewById(R.id.destinationsText);
        this.editButton = rootView.findViewById(R.id.editButton);
        this.mapButton = rootView.findViewById(R.id.mapButton);
        this.mapContainer = rootView.findViewById(R.id.mapContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewReservationBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are dropped; the cast throws
        // ClassCastException if the layout's root is not a LinearLayout.
        return new ViewReservationBinding((LinearLayout) inflater.inflate(R.layout.activity_reservation_view, null, false));
    }
}
