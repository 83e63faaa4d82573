/*
 * Wraps the inflated notifications layout: the RelativeLayout root, its toolbar, the
 * EndlessRecyclerView and a Progress holder for the progress bar. Every view is looked up by id
 * once, when the binding is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lanmenia.ui.util.EndlessRecyclerView;
import com.livegps.R;

/**
 * View binding of layout/notifications: the toolbar, the endless list of alerts and the progress.
 */
public final class NotificationsBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final Toolbar toolbar;
    public final EndlessRecyclerView recyclerView;
    public final Progress progressLayout;

    /**
     * The progress part of the layout.
     */
    public static final class Progress {
        public final ProgressBar progressBar;

        Progress(View root) {
            this.progressBar = root.findViewById(R.id.progressBar);
        }
    }

    private NotificationsBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        // Progress searches this same root, and if the progressBar id is missing its findViewById
        // returns null.
        this.progressLayout = new Progress(rootView);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NotificationsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root.
        return new NotificationsBinding((RelativeLayout) inflater.inflate(R.layout.notifications, null, false));
    }
}
