/*
 * Inflates the settings layout and finds the toolbar, the settings list and the progress bar once.
 * inflate passes the new view to bind, whose cast requires a RelativeLayout root, so bind can also
 * wrap a settings view inflated elsewhere. Showing or hiding progressBar is left to the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/fragment_settings: the toolbar, the settings list and the progress shown
 * while logging out.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    private FragmentSettingsBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.progressBar = rootView.findViewById(R.id.progressBar);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_settings, null, false));
    }

    public static FragmentSettingsBinding bind(View root) {
        // Throws ClassCastException if root is not a RelativeLayout.
        return new FragmentSettingsBinding((RelativeLayout) root);
    }
}
