package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_reservations_column.
 */
public final class RowReservationsColumnBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final com.lanmenia.app.ui.reservations.reservations_container.domain.table.custom.ReservationsColumnTitles columnTitles;

    private RowReservationsColumnBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.columnTitles = rootView.findViewById(R.id.columnTitles);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static RowReservationsColumnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_reservations_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RowReservationsColumnBinding((android.widget.FrameLayout) root);
    }
}
