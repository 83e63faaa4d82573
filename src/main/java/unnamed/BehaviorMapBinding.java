/*
 * Inflates the behaviour map layout without a parent and finds its top panel, filter button, list,
 * texts, day bar and progress view by id. The day bar and the loading view are grouped in nested
 * holders that search the same root. Their ids must therefore be unique across the whole layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * Binding of layout/fragment_behavior_map: the map with its top panel (day selector, filter,
 * selected car or driver) and the score board sheet.
 */
public class BehaviorMapBinding implements ViewBinding {
    private final View root;
    public final View rootLayout, topPanel, filterButton;
    public final RecyclerView recyclerView;
    public final TextView subtitleText, countText;
    public final DateSelector dateSelector;
    public final LoadingLayout loadingLayout;

    private BehaviorMapBinding(View root) {
        this.root = root;
        // rootLayout and getRoot return the same inflated view.
        rootLayout = root;
        topPanel = root.findViewById(R.id.topPanel);
        filterButton = root.findViewById(R.id.filterButton);
        recyclerView = root.findViewById(R.id.recyclerView);
        subtitleText = root.findViewById(R.id.subtitleText);
        countText = root.findViewById(R.id.countText);
        dateSelector = new DateSelector(root);
        loadingLayout = new LoadingLayout(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static BehaviorMapBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout parameters of the layout's root are not applied; whoever
        // adds the view to a container supplies them.
        return new BehaviorMapBinding(inflater.inflate(R.layout.fragment_behavior_map, null, false));
    }

    /** The day bar: previous and next day around the date. */
    public static class DateSelector {
        public final ImageView previousButton, nextButton;
        public final TextView dateText;

        DateSelector(View v) {
            previousButton = v.findViewById(R.id.previousButton);
            nextButton = v.findViewById(R.id.nextButton);
            dateText = v.findViewById(R.id.dateText);
        }
    }

    /**
     * Holds only the progress view, found from the same root as the other views.
     */
    public static class LoadingLayout {
        public final View progressView;

        LoadingLayout(View v) {
            progressView = v.findViewById(R.id.progressView);
        }
    }
}
