package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_reservations_cell.
 */
public final class RowReservationsCellBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final com.lanmenia.app.ui.reservations.reservations_container.domain.table.custom.ReservationsCellView reservationCell;

    private RowReservationsCellBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.reservationCell = rootView.findViewById(R.id.reservationCell);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static RowReservationsCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_reservations_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RowReservationsCellBinding((android.widget.FrameLayout) root);
    }
}
