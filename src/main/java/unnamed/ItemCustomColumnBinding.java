/*
 * Holds the icon and label of one custom column row, built either over an existing view or from a
 * fresh inflation of the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * Binding of layout item_custom_column: one custom column of an object, an icon and a label.
 */
public final class ItemCustomColumnBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView label;

    private ItemCustomColumnBinding(LinearLayout root) {
        this.root = root;
        icon = root.findViewById(R.id.icon);
        label = root.findViewById(R.id.label);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * For a view inflated elsewhere, which must be the layout's LinearLayout root or the cast
     * throws.
     */
    public static ItemCustomColumnBinding bind(View view) {
        return new ItemCustomColumnBinding((LinearLayout) view);
    }

    public static ItemCustomColumnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent's layout params apply, then added by hand only when
        // asked.
        View root = inflater.inflate(R.layout.item_custom_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
