/*
 * Inflates the behaviour table layout and holds its toolbar and the table view that shows the
 * rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evrencoskun.tableview.TableView;
import com.livegps.R;

/** Binding of layout/activity_behavior_table: toolbar and the behaviour table. */
public class ActivityBehaviorTableBinding implements ViewBinding {
    private final View root;
    public final Toolbar toolbar;
    public final TableView tableView;

    /**
     * Both lookups search the whole tree, and an id that is not found leaves its field null.
     */
    private ActivityBehaviorTableBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        tableView = root.findViewById(R.id.tableView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityBehaviorTableBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the caller attaches the root.
        return new ActivityBehaviorTableBinding(inflater.inflate(R.layout.activity_behavior_table, null, false));
    }
}
