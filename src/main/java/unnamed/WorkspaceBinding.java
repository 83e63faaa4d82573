/*
 * Typed access to the workspace screen's toolbar, title and content container. inflate inflates
 * the layout with no parent and passes the root to bind. bind also accepts a root that was
 * inflated elsewhere and resolves the three ids under it.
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
 * View binding of layout/workspace: the toolbar with the workspace's name and the container of its
 * conversations.
 */
public final class WorkspaceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final FrameLayout container;

    private WorkspaceBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
        this.container = rootView.findViewById(R.id.container);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WorkspaceBinding inflate(LayoutInflater inflater) {
        // Going through bind keeps the cast and the lookups in one place for both entry points.
        return bind(inflater.inflate(R.layout.workspace, null, false));
    }

    /**
     * root must be a LinearLayout or the cast throws; any id missing from it leaves the matching
     * field null.
     */
    public static WorkspaceBinding bind(View root) {
        return new WorkspaceBinding((LinearLayout) root);
    }
}
