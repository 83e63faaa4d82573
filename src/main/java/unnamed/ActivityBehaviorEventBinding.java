/*
 * Inflates the behaviour events screen and holds its views: the toolbar, content, list, period bar
 * and loader. The period bar and loader are grouped into the DateBar and LoaderFullBinding
 * wrappers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * Binding of layout/activity_behavior_event: toolbar, the map with the day bar and the events
 * sheet, and the loading view.
 */
public class ActivityBehaviorEventBinding implements ViewBinding {
    private final View root;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final View contentLayout;
    public final RecyclerView recyclerView;
    public final DateBar dateBar;
    public final LoaderFullBinding loadingLayout;

    /**
     * The root is kept as a plain View, so no cast constrains the layout's root type.
     */
    private ActivityBehaviorEventBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        contentLayout = root.findViewById(R.id.contentLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        // DateBar searches the whole screen, not a sub-view, so its ids must appear only once in
        // the layout.
        dateBar = new DateBar(root);
        // Only the loadingLayout view is handed over, so the loader wrapper sees just that part of
        // the screen.
        loadingLayout = new LoaderFullBinding(null, root.findViewById(R.id.loadingLayout));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityBehaviorEventBinding inflate(LayoutInflater inflater) {
        // With no parent, the caller attaches the returned root.
        return new ActivityBehaviorEventBinding(inflater.inflate(R.layout.activity_behavior_event, null, false));
    }

    /** The period bar under the map: previous, period text, next. */
    public static class DateBar {
        public final ImageView previousButton, nextButton;
        public final TextView dateText;

        /**
         * The constructor is package-private, so only this binding creates a DateBar.
         */
        DateBar(View v) {
            previousButton = v.findViewById(R.id.previousButton);
            nextButton = v.findViewById(R.id.nextButton);
            dateText = v.findViewById(R.id.dateText);
        }
    }
}
