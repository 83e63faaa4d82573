/*
 * Keeps a row_driver_item view's RelativeLayout root and its two text views. They are looked up
 * once in the private constructor and exposed as public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanmenia.app.ui.search.search_container.custom.AutoResizeTextView;
import com.livegps.R;

/** Binding of layout/row_driver_item: a driver's initials bubble and name. */
public class RowDriverItemBinding implements ViewBinding {
    public final RelativeLayout rlContactMain;
    /**
     * The view with the tvBubbleText id must be an AutoResizeTextView, or this assignment throws.
     */
    public final AutoResizeTextView tvBubbleText;
    public final TextView tvFirstLine;

    private RowDriverItemBinding(RelativeLayout root) {
        rlContactMain = root;
        tvBubbleText = root.findViewById(R.id.tvBubbleText);
        tvFirstLine = root.findViewById(R.id.tvFirstLine);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rlContactMain;
    }

    public static RowDriverItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the row itself is returned. The cast below needs a RelativeLayout
        // root.
        View root = inflater.inflate(R.layout.row_driver_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RowDriverItemBinding((RelativeLayout) root);
    }
}
