/*
 * Inflates the holder screen, a bare FrameLayout with no child references kept, so callers place
 * the single shown screen inside getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/activity_menu_holder: the container of the one screen shown.
 */
public final class ActivityMenuHolderBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivityMenuHolderBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMenuHolderBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a FrameLayout, otherwise this cast throws ClassCastException.
        return new ActivityMenuHolderBinding((FrameLayout) inflater.inflate(R.layout.activity_menu_holder, null, false));
    }
}
