/*
 * Holds the root CoordinatorLayout of the conversations layout and the search-result label found
 * in it, so callers need no lookups of their own. inflate builds the view with no parent and hands
 * it to bind, which casts the root and looks the label up once.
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
public final class FragmentConversationsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final TextView tvConvoSearchResult;

    private FragmentConversationsBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.tvConvoSearchResult = rootView.findViewById(R.id.tvConvoSearchResult);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentConversationsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_conversations, null, false));
    }

    public static FragmentConversationsBinding bind(View root) {
        // Throws ClassCastException if the given root is not a CoordinatorLayout.
        return new FragmentConversationsBinding((CoordinatorLayout) root);
    }
}
