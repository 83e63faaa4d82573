/*
 * Inflates fragment_camera and keeps its player view, back, quality and fullscreen controls,
 * camera name, loader and error text as public fields; bind does the same lookups on a view
 * inflated elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.livegps.R;

/** Binding of the live camera screen (fragment_camera). */
public final class FragmentCameraBinding implements ViewBinding {
    public final LinearLayout root;
    public final StyledPlayerView playerView;
    public final ImageView backButton;
    public final TextView cameraName;
    public final TextView qualityButton;
    public final ImageView fullscreenButton;
    public final ProgressBar loader;
    public final TextView errorView;

    private FragmentCameraBinding(View view) {
        // The root must be a LinearLayout or this cast throws.
        root = (LinearLayout) view;
        playerView = view.findViewById(R.id.playerView);
        backButton = view.findViewById(R.id.backButton);
        cameraName = view.findViewById(R.id.cameraName);
        qualityButton = view.findViewById(R.id.qualityButton);
        fullscreenButton = view.findViewById(R.id.fullscreenButton);
        loader = view.findViewById(R.id.loader);
        errorView = view.findViewById(R.id.errorView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Nothing is inflated here; the view passed in is taken as the root.
     */
    public static FragmentCameraBinding bind(View view) {
        return new FragmentCameraBinding(view);
    }

    public static FragmentCameraBinding inflate(LayoutInflater inflater) {
        // There is no parent, so there are no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params without attaching; addView attaches it only when asked,
        // and then parent must not be null.
        View view = inflater.inflate(R.layout.fragment_camera, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentCameraBinding(view);
    }
}
