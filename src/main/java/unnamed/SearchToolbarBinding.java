/*
 * Wraps the search toolbar layout: inflate creates it with no parent. The private constructor
 * finds the toolbar, title, search row, toggle, input and divider by id. getRoot returns the root
 * LinearLayout, which the caller must add to a parent itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/search_toolbar: the toolbar with its title, and the search row that
 * replaces it while search is open.
 */
public final class SearchToolbarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final LinearLayout searchLayout;
    public final ImageView toggleButton;
    public final EditText searchInput;
    public final View searchDivider;

    private SearchToolbarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.titleView = rootView.findViewById(R.id.titleView);
        this.searchLayout = rootView.findViewById(R.id.searchLayout);
        this.toggleButton = rootView.findViewById(R.id.toggleButton);
        this.searchInput = rootView.findViewById(R.id.searchInput);
        this.searchDivider = rootView.findViewById(R.id.searchDivider);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchToolbarBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout params on the XML root are not applied and the view is
        // not attached. The cast throws if the root is not a LinearLayout.
        return new SearchToolbarBinding((LinearLayout) inflater.inflate(R.layout.search_toolbar, null, false));
    }
}
