/*
 * Keeps typed references to the views of one fuel-stop row, so callers can fill the row without
 * searching the view tree again. inflate builds the row from its layout, adds it to parent only
 * when asked, and hands the root to the private constructor. The constructor looks up each child
 * by id once and stores it. The root RelativeLayout itself serves as rlFuelStopContainer2, which
 * getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * Binding of layout/row_fuel_stop_summary: one refill or drain of the fuel summary list.
 */
public class RowFuelStopSummaryBinding implements ViewBinding {
    public final RelativeLayout rlFuelStopContainer2;
    public final AppCompatImageView ivFuelIcon2;
    public final TextView tvFuelTime2, tvFuelDelta2, tvFuelAddress2, tvCarNumber2, tvCarLabel2;

    private RowFuelStopSummaryBinding(RelativeLayout v) {
        rlFuelStopContainer2 = v;
        ivFuelIcon2 = v.findViewById(R.id.ivFuelIcon2);
        tvFuelTime2 = v.findViewById(R.id.tvFuelTime2);
        tvFuelDelta2 = v.findViewById(R.id.tvFuelDelta2);
        tvFuelAddress2 = v.findViewById(R.id.tvFuelAddress2);
        tvCarNumber2 = v.findViewById(R.id.tvCarNumber2);
        tvCarLabel2 = v.findViewById(R.id.tvCarLabel2);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rlFuelStopContainer2;
    }

    public static RowFuelStopSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the row itself and not the parent. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.row_fuel_stop_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RowFuelStopSummaryBinding((RelativeLayout) root);
    }
}
