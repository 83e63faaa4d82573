/*
 * Abstract data-binding holder for a row with a label and a value text, icon and arrow images, and
 * a LinearLayout container. The constructor passes the binding component, root and local field
 * count to ViewDataBinding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public abstract class RowValueBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView value;

    /**
     * Views arrive in the order label, icon, arrow, container, value.
     */
    public RowValueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView label,
                           AppCompatImageView icon, AppCompatImageView arrow, LinearLayout container,
                           TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.icon = icon;
        this.arrow = arrow;
        this.container = container;
        this.value = value;
    }

}
