package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_reservations_rowheader_car.
 */
public final class RowReservationsRowheaderCarBinding implements ViewBinding {
    private final android.widget.RelativeLayout rootView;
    public final android.widget.RelativeLayout llClickable;
    public final android.widget.LinearLayout semiL;
    public final androidx.appcompat.widget.AppCompatImageView ivCarIcon;
    public final android.widget.TextView tvCarNumber;
    public final android.widget.TextView tvCarLabel;

    private RowReservationsRowheaderCarBinding(android.widget.RelativeLayout rootView) {
        this.rootView = rootView;
        this.llClickable = rootView;
        this.semiL = rootView.findViewById(R.id.semiL);
        this.ivCarIcon = rootView.findViewById(R.id.ivCarIcon);
        this.tvCarNumber = rootView.findViewById(R.id.tvCarNumber);
        this.tvCarLabel = rootView.findViewById(R.id.tvCarLabel);
    }

    @Override
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    public static RowReservationsRowheaderCarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_reservations_rowheader_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RowReservationsRowheaderCarBinding((android.widget.RelativeLayout) root);
    }
}
