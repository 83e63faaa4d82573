/*
 * Binds the map row by finding its distance text and button by id in the root, kept as a plain
 * View so the root may be any layout type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** View binding of layout/reservations_child_map: the route map, its distance line and the full-map button. */
public final class MapChildBinding implements ViewBinding {
    private final View rootView;
    public final TextView distance;
    public final Button button;

    private MapChildBinding(View rootView) {
        this.rootView = rootView;
        this.distance = rootView.findViewById(R.id.distance);
        this.button = rootView.findViewById(R.id.button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The only way to get this binding; there is no bind for a view inflated elsewhere.
     */
    public static MapChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reservations_child_map, parent, false);
        // parent must be non-null when attachToParent is true; otherwise the row comes back
        // unattached.
        if (attachToParent) parent.addView(root);
        return new MapChildBinding(root);
    }
}
