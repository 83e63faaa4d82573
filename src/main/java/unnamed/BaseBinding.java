/*
 * Abstract ViewDataBinding base whose only constructor forwards the binding component, root view
 * and local field count to the superclass.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
