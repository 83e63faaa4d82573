/*
 * Callers get an instance by inflating the layout or by wrapping an existing root with bind. The
 * constructor looks up each child view once, so callers read the fields instead of calling
 * findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/activity_notification_settings: the toolbar with its title and the
 * container of the settings screens.
 */
public final class SettingsBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final FrameLayout flContainer;
    public final Toolbar toolbar;
    public final TextView tvSettingsTitle;

    private SettingsBinding(RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
        // Each lookup returns null if the root has no view with that id.
        this.flContainer = rootLayout.findViewById(R.id.flContainer);
        this.toolbar = rootLayout.findViewById(R.id.toolbar);
        this.tvSettingsTitle = rootLayout.findViewById(R.id.tvSettingsTitle);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // The view is inflated without a parent, so the caller must attach getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_notification_settings, null, false));
    }

    public static SettingsBinding bind(View root) {
        // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
        return new SettingsBinding((RelativeLayout) root);
    }
}
