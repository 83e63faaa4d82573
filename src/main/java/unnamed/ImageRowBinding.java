/*
 * Data-binding base for a row layout with a divider, an icon, a container, a title and a
 * separator. Subclasses pass these views in, and it keeps them as final fields.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ImageRowBinding extends ViewDataBinding {

    public final View divider;

    public final ImageView icon;

    public final LinearLayout container;

    public final TextView title;

    public final View separator;

    public ImageRowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            View divider, ImageView icon, LinearLayout container, TextView title,
            View separator) {
        // The component, root and observable local field count go straight to the androidx
        // ViewDataBinding constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.separator = separator;
    }
}
