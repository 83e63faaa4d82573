/*
 * Inflates row_place_vehicle and keeps direct references to its icon, title and subtitle, so they
 * need not be looked up again on every bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/row_place_vehicle: a vehicle with its state-coloured icon and its name.
 */
public final class ItemCarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout rowContainer;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    private ItemCarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // rowContainer is the root itself, kept under a second name.
        this.rowContainer = rootView;
        this.ivIcon = rootView.findViewById(R.id.ivIcon);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCarBinding inflate(LayoutInflater inflater) {
        // A null parent means no layout params from a container and no attaching.
        return inflate(inflater, null, false);
    }

    public static ItemCarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent's layout params still apply; adding the view by hand
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.row_place_vehicle, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast fails if the layout's root is not a LinearLayout.
        return new ItemCarBinding((LinearLayout) root);
    }
}
