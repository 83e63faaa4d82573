/*
 * The layout's root LinearLayout is itself the container for the field's copies, so llClones and
 * the root are the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_field_text_input: the copies of a text field.
 */
public final class ChildTextBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout llClones;

    private ChildTextBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.llClones = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChildTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChildTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the LinearLayout itself. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.row_field_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChildTextBinding bind(View root) {
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ChildTextBinding((LinearLayout) root);
    }
}
