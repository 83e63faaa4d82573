/*
 * Inflates the added-alerts screen and keeps the container found inside the root, a separate view
 * from the root itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/activity_added_notifications: the container of the added alerts list.
 */
public final class AddedNotificationsActivityBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;

    private AddedNotificationsActivityBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.container = rootView.findViewById(R.id.container);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AddedNotificationsActivityBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the root has to be a FrameLayout for this cast.
        return new AddedNotificationsActivityBinding((FrameLayout) inflater.inflate(R.layout.activity_added_notifications, null, false));
    }
}

