/*
 * Inflates the behaviour search layout and holds its toolbar, search field and results list, with
 * the results header in a wrapper.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/** Binding of layout/activity_behavior_search: toolbar with the search field, results header and list. */
public class ActivityBehaviorSearchBinding implements ViewBinding {
    private final View root;
    public final Toolbar toolbar;
    /**
     * This is the platform EditText, not the app's validating field of the same name.
     */
    public final EditText searchInput;
    public final RecyclerView recyclerView;
    public final ResultsHeader resultsHeader;

    private ActivityBehaviorSearchBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        searchInput = root.findViewById(R.id.searchInput);
        recyclerView = root.findViewById(R.id.recyclerView);
        // ResultsHeader looks up title across the whole screen.
        resultsHeader = new ResultsHeader(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityBehaviorSearchBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller attaches the root.
        return new ActivityBehaviorSearchBinding(inflater.inflate(R.layout.activity_behavior_search, null, false));
    }

    public static class ResultsHeader {
        public final TextView title;

        ResultsHeader(View v) {
            // findViewById returns the first view with this id, so title must appear only once in
            // the layout.
            title = v.findViewById(R.id.title);
        }
    }
}
