/*
 * Holds the device commands screen's toolbar and the container its content goes into, found once
 * from a freshly inflated LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/** Binding of the device commands screen (activity_custom_commands). */
public final class ActivityCustomCommandsBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbarCustomCommands;
    public final FrameLayout containerCustomCommands;

    private ActivityCustomCommandsBinding(View view) {
        // A root of any other type makes this cast throw a ClassCastException.
        root = (LinearLayout) view;
        toolbarCustomCommands = view.findViewById(R.id.toolbarCustomCommands);
        containerCustomCommands = view.findViewById(R.id.containerCustomCommands);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityCustomCommandsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the caller attaches the root.
        return new ActivityCustomCommandsBinding(inflater.inflate(R.layout.activity_custom_commands, null, false));
    }
}
