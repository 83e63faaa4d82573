/*
 * The layout's root is a single TextView, so the root and valueView are the same view and no
 * lookup by id is needed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_field_unknown: a field of a type the form does not know.
 */
public final class ChildLayoutBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView valueView;

    private ChildLayoutBinding(TextView rootView) {
        this.rootView = rootView;
        this.valueView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ChildLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChildLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the TextView itself. When attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.row_field_unknown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChildLayoutBinding bind(View root) {
        // A root of any other type throws ClassCastException here.
        return new ChildLayoutBinding((TextView) root);
    }
}
