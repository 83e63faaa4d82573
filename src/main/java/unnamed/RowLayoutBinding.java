/*
 * Abstract binding that keeps a row's container, title, subtitle and divider views as final
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RowLayoutBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView subtitleView;
    public final TextView titleView;
    public final View divider;

    public RowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout container, TextView titleView, TextView valueView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        // The valueView argument is stored as subtitleView, so subclasses pass the subtitle view
        // in that position.
        this.subtitleView = valueView;
        this.divider = divider;
    }
}
