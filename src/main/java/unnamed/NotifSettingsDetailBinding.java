/*
 * Wraps the inflated fragment_notif_settings_detail layout: getRoot returns the FrameLayout root,
 * and the RecyclerView is found inside it by id once, when the binding is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/fragment_notif_settings_detail: the list of alert groups.
 */
public final class NotifSettingsDetailBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private NotifSettingsDetailBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static NotifSettingsDetailBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root comes back unattached for the caller to place; a
        // missing recyclerView id would leave that field null.
        return new NotifSettingsDetailBinding((FrameLayout) inflater.inflate(R.layout.fragment_notif_settings_detail, null, false));
    }
}

