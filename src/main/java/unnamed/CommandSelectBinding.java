/*
 * Gives typed access to the command list layout: its progress bar, empty-state text and command
 * recycler. The inflate path and the bind path both end in the private constructor, which looks
 * each view up once so callers read fields instead of searching the tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** Binding of the command list screen (fragment_command_select). */
public final class CommandSelectBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProgressBar pbSelectCommand;
    public final TextView tvNoCommands;
    public final RecyclerView rvCustomCommands;

    private CommandSelectBinding(View view) {
        // The cast requires the given view to be a LinearLayout; any other root throws
        // ClassCastException here.
        root = (LinearLayout) view;
        pbSelectCommand = view.findViewById(R.id.pbSelectCommand);
        tvNoCommands = view.findViewById(R.id.tvNoCommands);
        rvCustomCommands = view.findViewById(R.id.rvCustomCommands);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CommandSelectBinding bind(View view) {
        return new CommandSelectBinding(view);
    }

    public static CommandSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommandSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards still lets the parent supply layout
        // params; parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_command_select, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new CommandSelectBinding(view);
    }
}
