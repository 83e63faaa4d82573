/*
 * View binding for the live-map settings screen. inflate builds the layout, and the private
 * constructor looks up the toolbar and the cluster and territories switches by id and keeps them
 * in final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** Binding of the live map settings screen (activity_settings_live_map). */
public final class SettingsLiveMapBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final SwitchCompat clusterSwitch;
    public final SwitchCompat territoriesSwitch;

    private SettingsLiveMapBinding(View view) {
        // The cast requires the layout's root view to be a LinearLayout; any other root throws
        // ClassCastException here.
        root = (LinearLayout) view;
        toolbar = view.findViewById(R.id.toolbar);
        clusterSwitch = view.findViewById(R.id.clusterSwitch);
        territoriesSwitch = view.findViewById(R.id.territoriesSwitch);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SettingsLiveMapBinding inflate(LayoutInflater inflater) {
        // With no parent the view is inflated detached and stays unattached.
        return inflate(inflater, null, false);
    }

    public static SettingsLiveMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and then added by hand, so attachToParent
        // true needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_settings_live_map, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new SettingsLiveMapBinding(view);
    }
}
