/*
 * Wraps the inflated full-screen image layout and keeps typed references to its image and back
 * button, looked up once when the binding is built. Callers get an instance from inflate or bind
 * and use getRoot as the content view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/activity_image: the full-screen image and its back button.
 */
public final class ActivityImageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView imageView;
    public final ImageView backButton;

    private ActivityImageBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout has no view with that id, so a missing id
        // leaves the field null rather than failing here.
        this.imageView = rootView.findViewById(R.id.imageView);
        this.backButton = rootView.findViewById(R.id.backButton);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, so the FrameLayout cast
        // in bind holds, while a non-null parent still supplies layout params; passing
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImageBinding bind(View root) {
        return new ActivityImageBinding((FrameLayout) root);
    }
}
