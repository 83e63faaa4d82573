/*
 * Typed access to the conversations fragment's views; only the search-result label is exposed.
 * inflate hands the root to bind, so a root inflated elsewhere, for instance with a container, can
 * be bound the same way.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/fragment_conversations (a list of conversations): the search-results label.
 */
public final class WorkspaceConversationsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final TextView tvConvoSearchResult;

    private WorkspaceConversationsBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.tvConvoSearchResult = rootView.findViewById(R.id.tvConvoSearchResult);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static WorkspaceConversationsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_conversations, null, false));
    }

    public static WorkspaceConversationsBinding bind(View root) {
        // The cast requires a CoordinatorLayout root; if the label's id is missing,
        // tvConvoSearchResult is null.
        return new WorkspaceConversationsBinding((CoordinatorLayout) root);
    }
}
