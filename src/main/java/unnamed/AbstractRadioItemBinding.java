/*
 * Abstract data-binding base for a radio list item, holding its radio button and its title and
 * subtitle text views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

public abstract class AbstractRadioItemBinding extends ViewDataBinding {

    public final RadioButton radioButton;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * titleView comes before subtitleView here, unlike the field order, so callers must pass them
     * in this sequence.
     */
    public AbstractRadioItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    RadioButton radioButton, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
