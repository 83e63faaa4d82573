/*
 * View binding for maintenance_add_margin, whose root is a RelativeLayout. inflate always inflates
 * the view detached and bind wraps its root, so rlMain and getRoot are the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/maintenance_add_margin: a gap between form rows.
 */
public final class SpacerBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout rlMain;

    private SpacerBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.rlMain = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SpacerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpacerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false so that bind receives the layout's own
        // root, and it is added to parent by hand only when asked, in which case parent must be
        // non-null.
        View root = inflater.inflate(R.layout.maintenance_add_margin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpacerBinding bind(View root) {
        return new SpacerBinding((RelativeLayout) root);
    }
}
