/*
 * View binding for the added-alerts screen. The private constructor looks up each view by id once,
 * so inflate is the only way to build one. The root is a CoordinatorLayout, and the progress bar
 * is reached through the nested Progress holder, which searches the same root. findViewById
 * returns null rather than throwing, so an id missing from the layout leaves its field null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.livegps.R;

/**
 * View binding of layout/fragment_added_notifications: toolbar and title, the list of added alerts or its empty view, the add button, the progress and the snackbar's container.
 */
public final class AddedNotificationsFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final FloatingActionButton addButton;
    public final CoordinatorLayout snackbarContainer;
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

    private AddedNotificationsFragmentBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.addButton = rootView.findViewById(R.id.addButton);
        this.snackbarContainer = rootView.findViewById(R.id.snackbarContainer);
        this.progressLayout = new Progress(rootView);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static AddedNotificationsFragmentBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout parameters are not applied until the
        // caller adds getRoot to a container. The cast throws ClassCastException if the layout's
        // root is not a CoordinatorLayout.
        return new AddedNotificationsFragmentBinding((CoordinatorLayout) inflater.inflate(R.layout.fragment_added_notifications, null, false));
    }
}

