/*
 * Inflates the circle marker layout and keeps its root and its circleShape view for callers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/** Binding of layout/layout_circle_marker: the coloured circle of an event marker. */
public class CarMarkerLayoutBinding implements ViewBinding {
    private final View root;
    public final View circleView;

    private CarMarkerLayoutBinding(View root) {
        this.root = root;
        circleView = root.findViewById(R.id.circleShape);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static CarMarkerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and added by hand, so the returned root
        // is the marker view itself, not parent. Passing attachToParent true with a null parent
        // throws.
        View root = inflater.inflate(R.layout.layout_circle_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CarMarkerLayoutBinding(root);
    }
}
