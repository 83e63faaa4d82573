package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_date_item: a day of the reservations' dates strip.
 */
public final class RowDateItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView dayName;
    public final TextView dayNumber;

    private RowDateItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.dayName = rootView.findViewById(R.id.dayName);
        this.dayNumber = rootView.findViewById(R.id.dayNumber);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowDateItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_date_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RowDateItemBinding((LinearLayout) root);
    }
}
