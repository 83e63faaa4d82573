/*
 * Finds two pairs of wrapper and list LinearLayouts, for recommended and for other cars, plus the
 * empty-results text, once in the constructor. Only the three-argument inflate builds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** View binding of layout/reservations_child_vehicles: the recommended and the other cars, or the empty note. */
public final class ReservationCarsBinding implements ViewBinding {
    /**
     * Kept as a plain View, so the layout's root type is never cast or checked.
     */
    private final View rootView;
    public final LinearLayout recommendedWrap;
    public final LinearLayout llRecommendedCars;
    public final LinearLayout otherWrap;
    public final LinearLayout llOtherCars;
    public final TextView resultsEmpty;

    private ReservationCarsBinding(View rootView) {
        this.rootView = rootView;
        this.recommendedWrap = rootView.findViewById(R.id.recommendedWrap);
        this.llRecommendedCars = rootView.findViewById(R.id.llRecommendedCars);
        this.otherWrap = rootView.findViewById(R.id.otherWrap);
        this.llOtherCars = rootView.findViewById(R.id.llOtherCars);
        this.resultsEmpty = rootView.findViewById(R.id.resultsEmpty);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflated detached, so the root itself is returned. When attachToParent is true it is added
     * by hand, and parent must be non-null.
     */
    public static ReservationCarsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reservations_child_vehicles, parent, false);
        if (attachToParent) parent.addView(root);
        return new ReservationCarsBinding(root);
    }
}
