/*
 * Binding base for row_detail_can that exposes a single LinearLayout container. inflate calls
 * inflateInternal with a null component; that call inflates the layout through the base class's
 * inflateInternal and casts the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class RowDetailCanBinding extends ViewDataBinding {

    public final LinearLayout container;

    public RowDetailCanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public static RowDetailCanBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Its return value is unused, so the component passed on is always null.
        BindingInflater.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static RowDetailCanBinding inflateInternal(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (RowDetailCanBinding) inflateInternal(inflater, com.livegps.R.layout.row_detail_can, root,
                attachToRoot, component);
    }
}
