/*
 * Data binding for the spinner layout with no variables or view fields; all behaviour comes from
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
 * Binding of layout/spinner: its views found by id.
 */
public class SpinnerBinding extends SimpleViewDataBinding {

    public SpinnerBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static SpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil chooses the binding class for R.layout.spinner, and attachToParent true
        // adds the view to parent.
        return DataBindingUtil.inflate(inflater, R.layout.spinner, parent, attachToParent);
    }
}
