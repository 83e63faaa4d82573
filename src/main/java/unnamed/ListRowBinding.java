/*
 * Abstract data binding base for a list row, holding title, subtitle, value and footer text views
 * and three image views as final fields that subclasses fill through the constructor.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ListRowBinding extends ViewDataBinding {
    public final ImageView actionIconView;
    public final ImageView iconView;
    public final ImageView secondaryIconView;
    public final TextView footerView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * The parameter order differs from the assignment order, so callers must pass the views in the
     * order the parameters list them.
     */
    public ListRowBinding(
        DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleView, ImageView iconView, ImageView secondaryIconView, ImageView actionIconView, TextView subtitleView, TextView valueView, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.actionIconView=actionIconView;
        this.footerView=footerView;
        this.iconView=iconView;
        this.secondaryIconView=secondaryIconView;
        this.subtitleView=subtitleView;
        this.titleView=titleView;
        this.valueView=valueView;
    }
}
