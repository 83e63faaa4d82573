/*
 * View binding of a command row. It wraps a LinearLayout root and its command name text, built
 * either from an existing view or by inflating one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** Binding of one command row (row_custom_command). */
public final class RowCustomCommandBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvCommandName;

    private RowCustomCommandBinding(View view) {
        root = (LinearLayout) view;
        tvCommandName = view.findViewById(R.id.tvCommandName);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Wraps a view that is already inflated without adding it anywhere.
     */
    public static RowCustomCommandBinding bind(View view) {
        return new RowCustomCommandBinding(view);
    }

    public static RowCustomCommandBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    public static RowCustomCommandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching by hand keeps the returned binding rooted at the row rather than at the
        // parent.
        View view = inflater.inflate(R.layout.row_custom_command, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new RowCustomCommandBinding(view);
    }
}
