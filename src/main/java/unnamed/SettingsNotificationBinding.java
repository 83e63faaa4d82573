/*
 * View binding for the notification settings screen. inflate builds the layout with no parent, and
 * the constructor finds the toolbar, title and RecyclerView by id and keeps them in final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/activity_settings_notification: the toolbar with its title and the list of notification settings.
 */
public final class SettingsNotificationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView title;
    public final RecyclerView recyclerView;

    private SettingsNotificationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        // findViewById returns null for an id that is missing from the layout, so any of these
        // fields can be null.
        this.title = rootView.findViewById(R.id.title);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingsNotificationBinding inflate(LayoutInflater inflater) {
        // The inflated root is cast to LinearLayout. No parent is passed, so the root's layout
        // params are left to whatever code attaches it.
        return new SettingsNotificationBinding((LinearLayout) inflater.inflate(R.layout.activity_settings_notification, null, false));
    }
}

