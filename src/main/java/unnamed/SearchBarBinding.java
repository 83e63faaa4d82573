/*
 * Data binding for the search bar. The constructor only forwards the component and root to
 * SimpleViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/search_bar: its views found by id.
 */
public class SearchBarBinding extends SimpleViewDataBinding {

    public SearchBarBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The library returns the binding it maps to search_bar; if that is not a
        // SearchBarBinding, the return throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.search_bar, parent, attachToParent);
    }
}
