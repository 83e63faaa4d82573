/*
 * Wraps the distance measurement screen, whose only view is its root FrameLayout, exposed both as
 * the root and as the container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/activity_distance_measurement: the container of the distance measurement screens.
 */
public final class ActivityDistanceMeasurementBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;

    private ActivityDistanceMeasurementBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // This is the same object as rootView, because the whole layout is just the container.
        this.container = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityDistanceMeasurementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDistanceMeasurementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout root itself for the cast. The root is then
        // added to parent by hand, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_distance_measurement, parent, false);
        if (attachToParent) parent.addView(root);
        return new ActivityDistanceMeasurementBinding((FrameLayout) root);
    }
}
