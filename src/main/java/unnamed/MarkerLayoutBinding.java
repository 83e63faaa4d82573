/*
 * inflate builds the marker view tree and attaches it if asked, and the private constructor looks
 * up each part once, so callers set the label text and icons on the fields before the marker is
 * drawn.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/** Binding of layout/layout_custom_marker as IconGenerator draws it: label, fuel icon, direction arrow, overlay. */
public class MarkerLayoutBinding implements ViewBinding {
    private final View root;
    public final LinearLayout llContent;
    public final TextView tvLabel;
    public final ImageView ivFuel, ivArrow, ivOverlay;

    private MarkerLayoutBinding(View root) {
        this.root = root;
        // Field names differ from layout ids: llContent is labelLayout, tvLabel is labelText,
        // ivFuel is fuelIcon, ivArrow is directionArrow and ivOverlay is extraIcon.
        llContent = root.findViewById(R.id.labelLayout);
        tvLabel = root.findViewById(R.id.labelText);
        ivFuel = root.findViewById(R.id.fuelIcon);
        ivArrow = root.findViewById(R.id.directionArrow);
        ivOverlay = root.findViewById(R.id.extraIcon);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static MarkerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root stays a plain View, so no cast limits what the layout root can be.
        View root = inflater.inflate(R.layout.layout_custom_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MarkerLayoutBinding(root);
    }
}
