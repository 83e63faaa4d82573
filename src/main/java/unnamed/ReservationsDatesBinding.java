/*
 * The layout's root is the RecyclerView itself, so rootView and datesRecyclerView hold the same
 * object and nothing is looked up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/fragment_reservations_dates: the reservations' horizontal strip of days.
 */
public final class ReservationsDatesBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView datesRecyclerView;

    private ReservationsDatesBinding(RecyclerView rootView) {
        this.rootView = rootView;
        this.datesRecyclerView = rootView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static ReservationsDatesBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_reservations_dates, null, false);
        // Inflated with no parent; a root of any other type throws ClassCastException here.
        return new ReservationsDatesBinding((RecyclerView) root);
    }
}
