/*
 * Binds the search screen. The five status tabs share one layout, so each is wrapped in a Tab
 * holder that finds its indicator text and bar inside that tab's own view, and the search field is
 * wrapped the same way in SearchInput. Looking up inside each included view is what lets the same
 * child ids repeat across the tabs without clashing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.lanmenia.ui.util.EndlessRecyclerView;
import com.livegps.R;

/**
 * View binding of layout/activity_search: back button, search field, five status tabs, progress,
 * empty view and the endless result list.
 */
public final class ActivitySearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout con;
    public final ImageView backBtn;
    public final SearchInput searchView;
    public final Tab tabAll;
    public final Tab tabMoving;
    public final Tab tabStopped;
    public final Tab tabIgnition;
    public final Tab tabNoData;
    public final ProgressBar searchProgressBar;
    public final TextView noSearchResultView;
    public final EndlessRecyclerView recycler;

    private ActivitySearchBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // con is the root itself, not a child, so con and getRoot return the same LinearLayout.
        this.con = rootView;
        this.backBtn = rootView.findViewById(R.id.backBtn);
        this.searchView = new SearchInput(rootView.findViewById(R.id.searchView));
        // Each tab's root is found first and then searched by Tab, so indicatorText and
        // tabIndicator resolve within that tab even though all five tabs use the same child ids.
        this.tabAll = new Tab(rootView.findViewById(R.id.tabAll));
        this.tabMoving = new Tab(rootView.findViewById(R.id.tabMoving));
        this.tabStopped = new Tab(rootView.findViewById(R.id.tabStopped));
        this.tabIgnition = new Tab(rootView.findViewById(R.id.tabIgnition));
        this.tabNoData = new Tab(rootView.findViewById(R.id.tabNoData));
        this.searchProgressBar = rootView.findViewById(R.id.searchProgressBar);
        this.noSearchResultView = rootView.findViewById(R.id.noSearchResultView);
        this.recycler = rootView.findViewById(R.id.recycler);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return new ActivitySearchBinding((LinearLayout) inflater.inflate(R.layout.activity_search, null, false));
    }

    /** layout/search_input. */
    public static final class SearchInput {
        public final View root;
        public final AppCompatEditText editSearch;
        public final ImageView clearFilterButton;

        /**
         * Searches only inside the given root, so the edit field and clear button belong to this
         * input; a null root throws NullPointerException on the first lookup.
         */
        public SearchInput(View root) {
            this.root = root;
            editSearch = root.findViewById(R.id.editSearch);
            clearFilterButton = root.findViewById(R.id.clearFilterButton);
        }

        public View getRoot() {
            return root;
        }
    }

    /** layout/search_tab. */
    public static final class Tab {
        public final View root;
        public final TextView indicatorText;
        public final View tabIndicator;

        /**
         * Package-private, so only this binding builds tabs; a null root throws
         * NullPointerException on the first lookup.
         */
        Tab(View root) {
            this.root = root;
            indicatorText = root.findViewById(R.id.indicatorText);
            tabIndicator = root.findViewById(R.id.tabIndicator);
        }

        public View getRoot() {
            return root;
        }
    }
}
