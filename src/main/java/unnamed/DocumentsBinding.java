/*
 * Looks up the views of the documents screen once, when the layout is inflated, and keeps them in
 * public fields so callers do not search the tree again. inflate builds the view tree without a
 * parent and hands its root to the private constructor, which resolves each id in turn.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.livegps.R;

/**
 * View binding of layout/fragment_maintenance_documents: the list under pull-to-refresh, the add button and the loader.
 */
public final class DocumentsBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final FloatingActionButton addButton;
    public final LoaderFullBinding loadingLayout;

    private DocumentsBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the inflated layout has no view with that id, and the
        // field then stays null without any error.
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        this.addButton = rootView.findViewById(R.id.addButton);
        // The view found under loadingView is handed to LoaderFullBinding as its second argument,
        // with null as the first.
        this.loadingLayout = new LoaderFullBinding(null, rootView.findViewById(R.id.loadingView));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DocumentsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root gets no parent layout params and is
        // attached nowhere, so the caller has to add it to a container.
        return new DocumentsBinding(inflater.inflate(R.layout.fragment_maintenance_documents, null, false));
    }
}
