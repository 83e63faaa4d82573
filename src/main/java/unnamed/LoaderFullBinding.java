/*
 * Holds the loader's single loading view, found by id when the binding is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/loader_full: a full-screen progress view.
 */
public class LoaderFullBinding extends SimpleViewDataBinding {
    public final View loadingView;

    public LoaderFullBinding(DataBindingComponent component, View root) {
        super(component, root);
        // findViewById returns null when the layout has no view with this id.
        this.loadingView = root.findViewById(R.id.loadingView);
    }

    public static LoaderFullBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates the layout and returns the binding registered for it;
        // attachToParent decides whether the view joins parent at once.
        return DataBindingUtil.inflate(inflater, R.layout.loader_full, parent, attachToParent);
    }
}
