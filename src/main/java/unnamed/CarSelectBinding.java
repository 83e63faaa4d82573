/*
 * Inflates or binds the maintenance single-selector row and exposes its root, the chosen value
 * text and the error text. Every path ends in bind, which needs a LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_maintenance_single_selector: the chosen vehicle and its error.
 */
public final class CarSelectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout errorContainer;
    public final TextView valueView;
    public final TextView errorView;

    private CarSelectBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The error container is the root row itself, not a separate view.
        this.errorContainer = rootView;
        this.valueView = rootView.findViewById(R.id.valueView);
        this.errorView = rootView.findViewById(R.id.errorView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CarSelectBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static CarSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and added by hand, so the root is the row
        // and not parent. A null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.row_maintenance_single_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CarSelectBinding bind(View root) {
        return new CarSelectBinding((LinearLayout) root);
    }
}
