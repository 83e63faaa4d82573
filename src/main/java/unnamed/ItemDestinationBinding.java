/*
 * Inflates the destination row and keeps its title, address and remove button for direct access
 * when a destination is shown.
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
 * View binding of layout/reservations_child_destination_input: one destination with its remove button.
 */
public final class ItemDestinationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvAddress;
    public final ImageView btnRemove;

    private ItemDestinationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvAddress = rootView.findViewById(R.id.tvAddress);
        this.btnRemove = rootView.findViewById(R.id.btnRemove);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDestinationBinding inflate(LayoutInflater inflater) {
        // Without a parent, nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    public static ItemDestinationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so the parent still sets the layout params; attaching happens
        // afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.reservations_child_destination_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an existing view, which must be a LinearLayout; any id missing from it leaves its
     * field null.
     */
    public static ItemDestinationBinding bind(View root) {
        return new ItemDestinationBinding((LinearLayout) root);
    }
}
