/*
 * Finds the toolbar, its title and the step container once, from the inflated add-notification
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/activity_add_notification: the toolbar with its title and the container of the add-alert steps.
 */
public final class ActivityAddNotificationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final FrameLayout flContainer;

    /**
     * Each lookup searches the whole tree under the root.
     */
    private ActivityAddNotificationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
        this.flContainer = rootView.findViewById(R.id.flContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddNotificationBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root has no parent layout params and the caller must
        // attach it. The cast needs a LinearLayout root.
        return new ActivityAddNotificationBinding((LinearLayout) inflater.inflate(R.layout.activity_add_notification, null, false));
    }
}

